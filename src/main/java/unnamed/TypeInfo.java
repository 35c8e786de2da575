/*
 * Describes a type by its raw class, nullability, enclosing type and type arguments.
 */
package unnamed;

public interface TypeInfo {
     Class<?> getRawClass();
     boolean isMarkedNullable();
     TypeInfo getOuter();
     TypeProjection[] getArguments();
}
