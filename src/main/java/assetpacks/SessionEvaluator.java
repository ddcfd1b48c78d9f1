package assetpacks;

import common.Provider;

/** Kind 0 gives the extractor completed deliveries go to, kind 1 the handler listeners run on. */
public final class SessionEvaluator implements Provider {
    public final Provider[] deps;
    public final int kind;

    public SessionEvaluator(Provider a, Provider b, Provider c, Provider d, Provider e, int kind) {
        deps = new Provider[]{a, b, c, d, e};
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return kind == 0 ? deps[4].get() : deps[3].get();
    }
}
