package randomsource;

import java.util.Random;

public abstract class RandomBase extends IntSource {
    @Override
    public final int nextInt() {
        return this.getRandom().nextInt();
    }

    /**
     * Subclasses choose the Random behind each call, and nextInt draws one full-range int from
     * it.
     */
    public abstract Random getRandom();
}
