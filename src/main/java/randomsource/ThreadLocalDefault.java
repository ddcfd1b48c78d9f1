package randomsource;

import java.util.Random;

public final class ThreadLocalDefault extends ThreadLocal {
    public final int kind;


    public ThreadLocalDefault(int kind) {
        this.kind = kind;
    }

    // Kind 0 gives a Random, kind 1 false, any other kind 0L
    @Override
    public final Object initialValue() {
        // This runs once per thread on that thread's first get(), so with kind 0 every thread gets
        // its own Random.
        switch (kind) {
            case 0:
                return new Random();
            case 1:
                return Boolean.FALSE;
            default:
                return 0L;
        }
    }
}
