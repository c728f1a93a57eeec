/*
 * Has a single abstract method, so a two-argument lambda can implement it.
 */
package util.function;

public interface BinaryFunction<Param1, Param2, Return> {

    Return apply(Param1 t, Param2 u);

}
