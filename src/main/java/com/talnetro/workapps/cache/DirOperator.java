/*
 * Directory-level DataOperator that returns a FileOperator for a given Filename.
 */
package com.talnetro.workapps.cache;

public interface DirOperator extends DataOperator {
    FileOperator getFileOperator(Filename filename);
}
