/*
 * Has a single abstract method, so a one-argument lambda can implement it.
 */
package util.function;

public interface UnaryFunction<Param1, Return> {

    Return apply(Param1 t);

}
