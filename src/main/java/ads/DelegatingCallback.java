/*
 * One callback object implements several listener interfaces and forwards each call to a handler
 * for target, cast to the type that interface expects. Only releaseOutputBuffer reads kind.
 * onSuccess takes an ErrorCode and shows the new-version toast on a MyKernel target. An instance
 * only works through the interface that matches its target's type; any other call fails its cast.
 */
package ads;

import android.view.Display;
import android.widget.Toast;

import axblare.torcsgreat.MyKernel;
import axblare.torcsgreat.R;

import app.update.ErrorCode;
import tasks.OnSuccessListener;

import com.applovin.exoplayer2.e.p_2;

public final class DelegatingCallback implements OnSuccessListener, com.applovin.impl.sdk.d.e_2.a_2,
        com.applovin.exoplayer2.e.a_2.d_2, com.applovin.exoplayer2.c.i_2.a_2,
        com.applovin.exoplayer2.m.m.b_2.a_2, com.applovin.impl.privacy.a.c_2.b_2 {
    /**
     * Read only by releaseOutputBuffer, where 3 picks the static handler.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onFlowCompleted(com.applovin.impl.privacy.a.c_2.a_2 flowResult) {
        com.applovin.impl.privacy.a.c_2.b((com.applovin.impl.privacy.a.c_2) this.target, flowResult);
    }

    @Override
    public final void onDefaultDisplayChanged(Display display) {
        com.applovin.exoplayer2.m.m.a((com.applovin.exoplayer2.m.m) this.target, display);
    }

    @Override
    public final void releaseOutputBuffer(com.applovin.exoplayer2.c.i_2 buffer) {
        switch (this.kind) {
            case 3:
                // Kind 3 hands target and buffer to a static helper. Any other kind calls the
                // target's own releaseOutputBuffer, and the buffer must be a k_2 in both branches.
                com.applovin.exoplayer2.i.c_2.a((com.applovin.exoplayer2.i.c_2) this.target,
                        (com.applovin.exoplayer2.i.k_2) buffer);
                return;
            default:
                ((com.applovin.exoplayer2.i.d_2) this.target).releaseOutputBuffer((com.applovin.exoplayer2.i.k_2) buffer);
                return;
        }
    }

    @Override
    public final Object getUpdatedValue(Object value) {
        // Both target and value must be Long here.
        return com.applovin.impl.sdk.d.g_2.b((Long) this.target, (Long) value);
    }

    @Override
    public final long timeUsToTargetTime(long timeUs) {
        return ((p_2) this.target).an(timeUs);
    }

    @Override
    public final void onSuccess(Object result) {
        ErrorCode errorCode = (ErrorCode) result;
        MyKernel kernel = (MyKernel) this.target;
        // A null result and any code other than 2 return without showing anything.
        if (errorCode == null) return;
        if (errorCode.code != 2) return;
        kernel.showToastString(AssetConfig.resources.getString(R.string.new_version), Toast.LENGTH_LONG);
    }

    /**
     * Neither argument is checked here, so a target of the wrong type only fails when a callback
     * is invoked.
     */
    public DelegatingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
