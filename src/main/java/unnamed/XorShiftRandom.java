package unnamed;

/**
 * Xorshift-based random number generator with five state words and an additive counter.
 */
public final class XorShiftRandom extends wi0 {
    /**
     * Raw state words. stateV holds the latest xorshift result, and the output adds counter on top
     * of it.
     */
    public int stateX;
    public int stateY;
    public int stateZ;
    public int stateW;
    public int stateV;
    public int counter;

    @Override
    public int a(int bits) {
        return xi0.b(this.d(), bits);
    }

    public XorShiftRandom(int x, int y, int z, int w, int v, int s) {
        super();
        int i;
        this.stateX = x;
        this.stateY = y;
        this.stateZ = z;
        this.stateW = w;
        this.stateV = v;
        this.counter = s;
        // An all-zero state would stay zero forever, since t and v would both be 0, leaving only
        // the counter as output.
        if (this.stateX == 0 && this.stateY == 0 && this.stateZ == 0 && this.stateW == 0 && this.stateV == 0) {
            String message = "Initial state must have at least one non-zero element.";
            throw new IllegalArgumentException(message.toString());
        } else {
            i = 0;

            // Discard the first outputs to mix the initial state
            for(int rounds = 64; i < rounds; ++i) {
                this.d();
            }

        }
    }



    // Advances the state and returns the next 32-bit value
    @Override
    public int d() {
        int t = this.stateX;
        t ^= t >>> 2;
        this.stateX = this.stateY;
        this.stateY = this.stateZ;
        this.stateZ = this.stateW;
        int v = this.stateV;
        this.stateW = v;
        int newV = this.stateV = t ^ (t << 1) ^ v ^ (v << 4);
        // The step wraps on int overflow, so the output is newV + counter modulo 2^32.
        this.counter += 362437;
        return newV + this.counter;
    }

    public XorShiftRandom(int x,int s) {
        // stateV = ~x means x and ~x can never both be zero, so this constructor never throws.
        this(x,s,0,0,~x,(x << 10) ^ (s >>> 4));
    }

}
