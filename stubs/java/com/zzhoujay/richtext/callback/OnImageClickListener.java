/* Stand-in for RichText (com.zzhoujay.richtext), not served by any registry. */
package com.zzhoujay.richtext.callback;

import java.util.List;

public interface OnImageClickListener {
    /** @param imageUrls every image of the text, in order; @param position the one clicked */
    void imageClicked(List<String> imageUrls, int position);
}
