package com.lannozo.shoppingguide.util.base;

/**
 * dp to pixels under this package's name.
 */
public class DensityUtils extends com.lannozo.shoppingguide.util.common.DensityUtils {
}
