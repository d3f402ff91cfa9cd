/* Stand-in for XRichText (com.sendtion.xrichtext), not served by any registry. The app's RichTextImageLoader implements
 * it without declaring any method, so this interface has none. */
package com.sendtion.xrichtext;

public interface IImageLoader {
}
