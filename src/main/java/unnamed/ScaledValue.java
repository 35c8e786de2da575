/*
 * Measure whose value comes from an inner Measure and a factor, combined through
 * MeasureOps.applyFactor. Rescaling folds the new factor into this one rather than wrapping again.
 */
package unnamed;

@ApiMarker
public final class ScaledValue extends Measure {
   public final double factor;
   @NotNull
   public final Measure inner;

   @Override
   public double value() {
      return MeasureOps.applyFactor(inner.value(), factor);
   }

   @Override
   @NotNull
   public Measure scale(double factor) {
      // Reuses the same inner measure, so repeated scale calls stay one wrapper deep instead of
      // nesting ScaledValues.
      return (new ScaledValue(this.inner, MeasureOps.combineFactors(this.factor, factor), (UnusedTag)null));
   }

   public final double getFactor() {
      return this.factor;
   }

   @NotNull
   public final Measure getInner() {
      return this.inner;
   }

   public ScaledValue(Measure inner, double factor) {
      this.inner = inner;
      this.factor = factor;
   }

   /**
    * The tag argument is ignored; this overload delegates straight to the two-argument
    * constructor.
    */
   public ScaledValue(Measure inner, double factor, UnusedTag tag) {
      this(inner, factor);
   }
}
