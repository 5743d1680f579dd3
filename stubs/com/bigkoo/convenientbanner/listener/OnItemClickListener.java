// Stand-in for ConvenientBanner's item click callback (the library is not on Maven Central).
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
