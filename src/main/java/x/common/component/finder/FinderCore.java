package x.common.component.finder;

import androidx.annotation.NonNull;

import java.io.File;

import x.common.IClient;

/**
 * Lays out the app's files as filesDir/module/group/filename.
 */
public final class FinderCore {
    private final File mRoot;

    private FinderCore(@NonNull IClient client) {
        mRoot = client.filesDir();
    }

    /**
     * An empty group puts the file right under the module; a file without a name gets the current
     * time as its name.
     */
    @NonNull
    public FileOperator requireFileOperator(@NonNull String module, @NonNull String group, @NonNull Filename filename) {
        File dir = new File(mRoot, module);
        if (!group.isEmpty()) dir = new File(dir, group);
        if (filename.name.isEmpty()) filename = Filename.of(String.valueOf(System.currentTimeMillis()), filename.type);
        return new FileOperator(new File(dir, filename.toString()));
    }
}
