package com.lannozo.shoppingguide.util.format;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Formats prices and amounts for display.
 */
public class PriceFormatter {

    /**
     * At most two decimals, without trailing zeros: 12.0 gives "12" and 9.90 gives "9.9".
     */
    public static String formatPrice(float price) {
        return new BigDecimal(Float.toString(price)).setScale(2, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }
}
