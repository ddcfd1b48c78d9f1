package randomsource;

import platform.RandomFactory;

public abstract class IntSource {
    public static final SerializedIntSource serializedInstance = new SerializedIntSource();
    /**
     * serializedInstance is built first. It reads defaultInstance only when nextInt is called,
     * not while the class is set up.
     */
    public static final IntSource defaultInstance = RandomFactory.instance.defaultRandom();

    public abstract int nextInt();
}
