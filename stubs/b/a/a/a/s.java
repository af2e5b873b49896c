// Stand-in for the compiled acknowledge task: marks the purchase acknowledged at the store.
package b.a.a.a;

import java.util.concurrent.Callable;

public class s implements Callable<Void> {
    public final d_2 client;
    public final a_2 params;
    public final b_2 listener;

    public s(d_2 client, a_2 params, b_2 listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() throws Exception {
        StandInStore.acknowledge(params.a);
        return null;
    }
}
