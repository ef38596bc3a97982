package com.melvodor.lobi.libnakamap.functional;

/**
 * Called by Functional.fold once per element, in list order.
 */
public interface Reducer {

    /**
     * 累積値と要素から次の累積値を返します。
     *
     * @param accumulator
     * @param ref
     * @return reduced Object
     */
    Object reduce(Object accumulator, Object ref);
}
