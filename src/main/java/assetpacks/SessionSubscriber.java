package assetpacks;

import common.Provider;

/**
 * Kind 1 builds the holder of the store's confirmation, kind 2 hands on the pack source's provider,
 * kind 0 the app's package info.
 */
public final class SessionSubscriber implements Provider {
    public final Provider[] deps;
    public final int kind;

    public SessionSubscriber(Provider a, Provider b, Provider c, Provider d, int kind) {
        deps = new Provider[]{a, b, c, d};
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 1:
                return new download.ConfirmationData();
            case 2:
                return deps[2].get();
            default:
                return deps[3].get();
        }
    }
}
