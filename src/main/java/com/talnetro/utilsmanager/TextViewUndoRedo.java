/*
 * Records every text change on a TextView as an edit and replays edits backwards or forwards. A
 * TextWatcher captures the replaced text before a change and the inserted text after it. Undo and
 * redo then swap the two inside the editable text, with a flag muting the watcher so replays are
 * not recorded as new edits.
 */
package com.talnetro.utilsmanager;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录 TextView 的每次编辑，支持撤销与重做
 */
public class TextViewUndoRedo {
    private final TextView textView;
    private final List<Edit> history = new ArrayList<>();
    /**
     * Number of edits currently applied; entries at or after this index are redo steps.
     */
    private int position;
    private boolean applying;
    private CharSequence beforeChange;

    public TextViewUndoRedo(TextView textView) {
        this.textView = textView;
        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Saved here because onTextChanged no longer sees the replaced characters.
                if (!applying) beforeChange = s.subSequence(start, start + count).toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (applying) return;
                while (history.size() > position) history.remove(history.size() - 1);
                history.add(new Edit(start, beforeChange, s.subSequence(start, start + count).toString()));
                position++;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void undo() {
        if (position == 0) return;
        Edit e = history.get(--position);
        // Typing "b" at index 3 records (3, "", "b"); undo replaces the one char at 3 with "", and
        // redo puts "b" back.
        apply(e.start, e.after, e.before);
    }

    public void redo() {
        if (position >= history.size()) return;
        Edit e = history.get(position++);
        apply(e.start, e.before, e.after);
    }

    private void apply(int start, CharSequence remove, CharSequence insert) {
        Editable text = textView.getEditableText();
        if (text == null) return;
        applying = true;
        text.replace(start, start + remove.length(), insert);
        applying = false;
        // Moves the cursor to the end of the restored text.
        if (textView instanceof android.widget.EditText) {
            ((android.widget.EditText) textView).setSelection(start + insert.length());
        }
    }

    private static class Edit {
        final int start;
        final CharSequence before, after;

        Edit(int start, CharSequence before, CharSequence after) {
            this.start = start;
            this.before = before;
            this.after = after;
        }
    }
}
