// Stand-in for the compiled task that applies settings to a remote config.
package b.b.c.x;

import java.util.concurrent.Callable;

public class a_2 implements Callable<Void> {
    public final j config;
    public final o settings;

    public a_2(j config, o settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.settings = settings;
        return null;
    }
}
