/*
 * Tracks @mentions inside an EditText so each one behaves as a single unit. onTextChanged notices
 * a typed '@' and asks the listener to pick members; insertTextForAt then writes the name plus an
 * end-flag character and records the mention in two maps keyed by the '@' index. beforeTextChanged
 * and onTextChanged shift or drop those entries as text is removed or inserted, and
 * afterTextChanged deletes the rest of a mention whose end flag was removed. The setSelection
 * overloads keep the cursor or selection from landing inside a mention.
 */
package com.talnetro.workapps.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.chat.AtMemberBean;
import com.talnetro.workapps.bean.chat.AtStringDeleteBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：At控制类
 */
public class AtTextWatcher implements TextWatcher {
    public AtListener mListener;
    public String before = "";
    /**
     * Marks the end of each inserted mention; deleting this one character removes the whole
     * mention in afterTextChanged.
     */
    char atEndFlag = '\u2005';
    // 最新插入的@所在的下标
    private int atIndex = -1;
    // 最新标志位所在的下标
    private int endFlagIndex = -1;
    // 以下标作key，Member做为参数
    private Map<Integer, AtMemberBean> mapAtList = new HashMap<>();
    // 以下标做key，结束的下标（@ + 名字 + 空格）作value
    private Map<Integer, Integer> mapAtString = new HashMap<>();

    public AtTextWatcher(AtListener listener) {
        this.mListener = listener;
    }

    /**
     * 功能：插入文本处理At
     */
    public void insertTextForAt(final EditText editText, String insertString, String type, List<MemberBean> memberBeanList) {
        // Without a pending '@' there is nowhere to insert, so the call is ignored.
        if (atIndex == -1) {
            return;
        }
        String destination = insertString + atEndFlag;
        // Inserting just after the '@' fires this watcher, which shifts mentions lying after that
        // point by the inserted length before the new one is recorded below.
        editText.getText().insert(atIndex + 1, destination);

        //缓存被@的信息
        mapAtList.put(atIndex, new AtMemberBean(type, memberBeanList));
        // The stored end is the index of the end flag: '@' at 3 plus a four-character name gives a
        // destination of length 5, end 8, name at 4 to 7 and flag at 8, so value + 1 is the caret
        // just after the mention, as the setSelection methods expect.
        mapAtString.put(atIndex, atIndex + destination.length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        before = s.toString();
        // A one-character removal or replacement: if it is an end flag, remember where, so
        // afterTextChanged can delete its mention, then shift later mentions left.
        if (count == 1) {
            if (s.charAt(start) == atEndFlag) {
                endFlagIndex = start;
            }
            updateChange(start, count, false);
        } else if (count > 0 && mapAtString.size() > 0) {
            // Keys are collected first because the maps cannot be changed while iterating over
            // them.
            List<Integer> deleteAtIndexList = new ArrayList<>();
            for (Map.Entry<Integer, Integer> entry : mapAtString.entrySet()) {
                Integer key = entry.getKey();
                Integer value = entry.getValue();
                if (start <= key && start + count >= value + 1) {
                    deleteAtIndexList.add(key);
                }
            }

            if (!ListUtils.isEmpty(deleteAtIndexList)) {
                for (int i = 0; i < deleteAtIndexList.size(); i++) {
                    Integer atPosition = deleteAtIndexList.get(i);
                    AtMemberBean atMemberBean = mapAtList.get(atPosition);
                    // Reports the removed mention's type and members to the listener.
                    mListener.deleteAt(atMemberBean.type, atMemberBean.memberBeans);

                    mapAtList.remove(atPosition);
                    mapAtString.remove(atPosition);
                }
                // Either way, mentions after start are then shifted left by count.
                updateChange(start, count, false);
            } else {
                updateChange(start, count, false);
            }
        }
    }

    /**
     * Shifts every mention whose '@' lies after start, or at start on insert; inserting 2 at 1 moves
     * 3 to 7 into 5 to 9, while a removal at start leaves a mention there in place.
     */
    private void updateChange(int start, int count, boolean isAdd) {

        //存储改变数据的下标
        List<AtStringDeleteBean> listChangeKeyAndValue = new ArrayList<>();

        for (Map.Entry<Integer, Integer> entry : mapAtString.entrySet()) {
            Integer key = entry.getKey();
            Integer value = entry.getValue();
            if (start < key || (isAdd && start == key)) {
                if (isAdd) {
                    listChangeKeyAndValue.add(new AtStringDeleteBean(key, key + count, value + count));
                } else {
                    listChangeKeyAndValue.add(new AtStringDeleteBean(key, key - count, value - count));
                }
            }
        }

        // All old keys are removed before any new key is written, so a shifted entry cannot
        // overwrite one that has not moved yet: shifting mentions at 5 and 8 by 3 would otherwise
        // write 8 over the mention still waiting at 8.
        if (!ListUtils.isEmpty(listChangeKeyAndValue)) {
            Map<Integer, AtMemberBean> changeAtMemberBean = new HashMap<>();
            Map<Integer, Integer> changeMapAtString = new HashMap<>();

            for (int i = 0; i < listChangeKeyAndValue.size(); i++) {
                AtStringDeleteBean atStringDeleteBean = listChangeKeyAndValue.get(i);
                AtMemberBean atMemberBean = mapAtList.get(atStringDeleteBean.beforeIndex);
                mapAtList.remove(atStringDeleteBean.beforeIndex);
                changeAtMemberBean.put(atStringDeleteBean.nowIndex, atMemberBean);

                mapAtString.remove(atStringDeleteBean.beforeIndex);
                changeMapAtString.put(atStringDeleteBean.nowIndex, atStringDeleteBean.nowEnd);
            }

            for (Map.Entry<Integer, Integer> entry : changeMapAtString.entrySet()) {
                Integer key = entry.getKey();
                Integer value = entry.getValue();
                mapAtString.put(key, value);
            }

            for (Map.Entry<Integer, AtMemberBean> entry : changeAtMemberBean.entrySet()) {
                Integer key = entry.getKey();
                AtMemberBean value = entry.getValue();
                mapAtList.put(key, value);
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // One new character: an '@' records its index and asks the listener to start a mention;
        // either way later mentions shift right.
        if (count == 1) {
            if (s.charAt(start) == '@') {
                atIndex = start;
                if (mListener != null) {
                    mListener.triggerAt();
                }
            }
            updateChange(start, count, true);
        } else if (count > 0) {
            updateChange(start, count, true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Set only when a one-character change removed an end flag.
        if (endFlagIndex != -1) {
            // 向前查找被删除结束标志所属的@
            int atPosition = -1;
            // Walks left from the removed flag to the nearest '@'; if none is found, nothing is
            // deleted.
            for (int i = endFlagIndex - 1; i != -1; i--) {
                char c = s.charAt(i);
                if (c == '@') {
                    atPosition = i;
                    break;
                }
            }
            int temEndFlagIndex = endFlagIndex;
            // Cleared before s.delete, because that delete re-enters this watcher and would
            // otherwise run this branch again.
            endFlagIndex = -1;
            if (atPosition != -1) {
                // Removes the '@' and the name up to where the flag was; the flag itself is
                // already gone.
                s.delete(atPosition, temEndFlagIndex);
                AtMemberBean atMemberBean = mapAtList.get(atPosition);
                // The entry is looked up at the '@' index, so a hand-typed '@' with no recorded
                // mention is still removed from the text, but nothing is reported.
                if (mListener != null && atMemberBean != null) {
                    mListener.deleteAt(atMemberBean.type, atMemberBean.memberBeans);
                    mapAtList.remove(atPosition);
                    mapAtString.remove(atPosition);
                }
            }
        }
    }

    /**
     * 功能：静止状态调整光标位置
     * 当前光标落在某个@标志范围内时：
     * 刚好位于该@标志的结尾之后，光标停在结尾之后；
     * 否则移到这个@的开头（@的位置）
     */
    public void setSelection(EditText editText, int selectionStart) {
        // A caret from the '@' up to the flag moves to the '@', while exactly value + 1 stays:
        // with '@' at 3 and flag at 8, a caret at 6 goes to 3 and one at 9 stays. The first
        // matching mention wins.
        if (mapAtString.size() > 0) {
            for (Map.Entry<Integer, Integer> entry : mapAtString.entrySet()) {
                Integer key = entry.getKey();
                Integer value = entry.getValue();

                // 光标落在某个@标志范围内
                if (selectionStart >= key && selectionStart <= value + 1) {
                    if (selectionStart == value + 1) {
                        // 停在结尾
                        editText.setSelection(value + 1);
                    } else {
                        // 往前移到@开头
                        editText.setSelection(key);
                    }
                    break;
                }
            }
        }
    }

    /**
     * 功能：抬手状态调整光标位置
     * 调整依据：当前两个光标的位置处于某个@里面，以靠近点选择头光标的位置再往后延伸
     */
    public void setSelection(MyEditText editText, int customSelectionStart, int customSelectionEnd) {
        // Widens a selection that touches a mention so that it covers the whole mention. A start
        // at or before the '@' with an end inside it becomes start to value + 1. A start inside it
        // becomes key to value + 1, or key to end if the end runs past. With a mention from 3 to
        // 8, the selection 5 to 12 becomes 3 to 12.
        if (mapAtString.size() > 0) {
            for (Map.Entry<Integer, Integer> entry : mapAtString.entrySet()) {
                Integer key = entry.getKey();
                Integer value = entry.getValue();

                if (customSelectionStart <= key) {
                    if (customSelectionEnd > key && customSelectionEnd <= value + 1) {
                        editText.setSelection(customSelectionStart, value + 1);
                        break;
                    }
                } else {
                    if (customSelectionStart < value + 1) {
                        if (customSelectionEnd < value + 1) {
                            editText.setSelection(key, value + 1);
                        } else {
                            editText.setSelection(key, customSelectionEnd);
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * triggerAt fires when an '@' is typed; deleteAt fires when a recorded mention is removed from
     * the text.
     */
    public interface AtListener {
        void triggerAt();

        void deleteAt(String type, List<MemberBean> memberBeans);
    }
}
