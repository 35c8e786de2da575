/*
 * Wraps Java classes and Kotlin reflection references in the types this program's reflection layer
 * uses. The class and package lookups build a new wrapper on every call, and the property and
 * function reference methods hand back their argument unchanged. Type parameters are made in two
 * steps: createTypeParameterReference builds one without bounds, and setTypeParameterUpperBounds
 * must then be called on that same object. renderLambdaToString turns a lambda's function
 * interface into text without the package prefix.
 */
package unnamed

import java.lang.reflect.Type
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.MutablePropertyReference2
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.PropertyReference2
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KVariance

open class ReflectionFactoryImpl {
    /**
     * Nothing is cached here, so two calls for the same class give two distinct wrapper objects.
     */
    open fun createKotlinClass(c: Class<*>): KClassType {
        return ClassReferenceImpl(c)
    }

    /**
     * Despite the get-or-create name, this also builds a new wrapper on each call.
     */
    open fun getOrCreateKotlinClass(c: Class<*>): KClassType {
        return ClassReferenceImpl(c)
    }

    /**
     * The string argument is ignored, and the result wraps only the class.
     */
    open fun createKotlinPackage(c: Class<*>, s: String): KClassType {
        return ClassReferenceImpl(c)
    }

    open fun getOrCreateKotlinPackage(c: Class<*>, s: String): KClassType {
        return ClassReferenceImpl(c)
    }

    /**
     * Unlike the Kotlin package methods above, this one keeps the string alongside the class.
     */
    open fun createPackageReference(c: Class<*>, s: String): PackageReferenceType {
        return PackageReferenceImpl(c, s)
    }

    // Renders the lambda's first generic interface without the function package prefix
    @SinceVersion("1.3")
    open fun renderLambdaToString(bv: FunctionLambda): String {
        // Only the first generic interface is read, so the lambda's class must implement at least
        // one; a parameterized interface prints with its type arguments, for example
        // kotlin.jvm.functions.Function1<java.lang.String, java.lang.Integer>, which becomes
        // Function1<java.lang.String, java.lang.Integer>.
        val interfaces: Array<Type> = bv.javaClass.genericInterfaces
        val ifc = interfaces[0].toString()
        // Interfaces outside the function package are returned in full.
        if (ifc.startsWith(FUNCTION_PREFIX)) {
            return ifc.substring(FUNCTION_PREFIX.length)
        }

        return ifc
    }

    @SinceVersion("1.1")
    open fun renderLambdaToString(lambda: Lambda): String {
        // The cast succeeds only when the Lambda also implements FunctionLambda.
        return renderLambdaToString(lambda as FunctionLambda)
    }

    @SinceVersion("1.4")
    open fun createTypeReference(
        classifier: KClassifierRef,
        arguments: List<KTypeProjectionRef>,
        isMarkedNullable: Boolean
    ): KTypeRef {
        return TypeReference(classifier, arguments, isMarkedNullable)
    }

    @SinceVersion("1.4")
    open fun createTypeParameterReference(
        container: Any?,
        name: String?,
        variance: KVariance?,
        isReified: Boolean
    ): KTypeParameterRef {
        // Upper bounds are not taken here; they are attached afterwards through
        // setTypeParameterUpperBounds.
        return TypeParameterReferenceImpl(container, name, variance, isReified)
    }

    /**
     * The parameter must be a TypeParameterReferenceImpl, as returned by
     * createTypeParameterReference; any other implementation fails the cast.
     */
    @SinceVersion("1.4")
    open fun setTypeParameterUpperBounds(typeParameter: KTypeParameterRef, bounds: List<KTypeRef?>) {
        (typeParameter as TypeParameterReferenceImpl).setUpperBounds(bounds)
    }

    /**
     * This and the reference methods below return the same object, only typed as the declared
     * interface.
     */
    open fun functionReference(f: FunctionReference): KFunctionRef {
        return f
    }

    open fun mutablePropertyReference0(f: MutablePropertyReference0): ValueSetter {
        return f
    }

    open fun mutablePropertyReference1(f: MutablePropertyReference1): KeyedSetter {
        return f
    }

    open fun mutablePropertyReference2(f: MutablePropertyReference2): KMutableProperty2Ref {
        return f
    }

    open fun propertyReference0(p: PropertyReference0): ValueGetter {
        return p
    }

    open fun propertyReference1(p: PropertyReference1): KeyedGetter {
        return p
    }

    open fun propertyReference2(p: PropertyReference2): KProperty2Ref {
        return p
    }

    companion object {
        /**
         * The trailing dot is part of the prefix, so a stripped name starts directly at the
         * interface name.
         */
        const val FUNCTION_PREFIX: String = "kotlin.jvm.functions."
    }
}
