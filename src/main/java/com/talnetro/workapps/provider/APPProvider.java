/*
 * FileProvider subclass that adds no behaviour of its own and acts exactly as FileProvider.
 */
package com.talnetro.workapps.provider;

import androidx.core.content.FileProvider;

public class APPProvider extends FileProvider {
}
