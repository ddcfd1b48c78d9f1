package packs;

import java.util.Map;

/** The states of the packs asked for, by name. */
public final class DownloadSnapshot {
    public final Map packStates;

    public DownloadSnapshot(Map packStates) {
        this.packStates = packStates;
    }
}
