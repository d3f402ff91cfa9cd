/* Stand-in for RichText (com.zzhoujay.richtext), not served by any registry. */
package com.zzhoujay.richtext;

public enum RichState {
    ready, loading, loaded
}
