package unnamed;

/**
 * Task bound to an ij0 host. enqueue submits an hg0 request with code 4 through lg0, with itself
 * as the callback. That callback calls c() only when host.a() holds and di0.a accepts the host
 * Context, and calls b() otherwise.
 */
public class MathConstants extends di0 implements Task, hg0.a {
    public ij0 host;

    public MathConstants(ij0 source) {
        super(source);
        this.host = source;
    }

    @Override
    public void cancel() {
        b();
    }

    @Override
    public void enqueue() {
        hg0 request = new hg0(this.host);
        request.a(4);
        request.a(this);
        lg0.a().a(request);
    }

    @Override
    public void a() {
        if (this.host.a() && di0.a(this.host.f())) {
            c();
        } else {
            b();
        }
    }

    @Override
    public void start() {
        if (this.host.a()) {
            a();
        } else {
            a(this);
        }
    }
}
