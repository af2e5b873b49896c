// Stand-in for the compiled SKU details time-out: tells the listener.
package b.a.a.a;

public class w implements Runnable {
    public final i listener;

    public w(i listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(n.m, null);
    }
}
