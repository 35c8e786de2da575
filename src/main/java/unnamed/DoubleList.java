/*
 * Fixed-capacity double buffer: add writes at the position kept by SpreadBuilder and then advances
 * it, and toArray copies the collected values into a new array through spread.
 */
package unnamed;

public final class DoubleList extends SpreadBuilder<double[]> {

    public final double[] values;

    public final void add(double value) {
        double[] target = this.values;
        int position = this.getPosition();
        this.setPosition(position + 1);
        target[position] = value;
    }

    @NotNull
    public final double[] toArray() {
        return this.spread(this.values, new double[this.size()]);
    }

    public DoubleList(int size) {
        super(size);
        double[] array = new double[size];
        this.values = array;
    }

    @Override
    public int sizeOf(@NotNull double[] $this$getSize) {
        KotlinIntrinsics.checkParameterIsNotNull($this$getSize, "$this$getSize");
        return $this$getSize.length;
    }
}
