package com.lannozo.shoppingguide.page.index.category.util;

import com.lannozo.shoppingguide.util.common.DensityUtils;

/**
 * dp to pixels under the category pages' name.
 */
public class ScreenUtil extends DensityUtils {
}
