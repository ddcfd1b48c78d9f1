/*
 * Forwards each nextInt call to IntSource.defaultInstance.
 */
package randomsource;

import java.io.Serializable;

public final class SerializedIntSource extends IntSource implements Serializable {

    @Override
    public final int nextInt() {
        return IntSource.defaultInstance.nextInt();
    }
}
