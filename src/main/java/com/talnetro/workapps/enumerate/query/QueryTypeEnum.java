/*
 * Groups four search-category enums, one each for specific, global, second-level and categorized
 * chat search. Each constant pairs an int code with a display label. Each enum offers the same two
 * static lookups, which scan values() in declaration order and stop at the first code match. Codes
 * are unique within an enum but overlap across enums, so a stored code only has meaning together
 * with the enum it was taken from.
 */
package com.talnetro.workapps.enumerate.query;

public class QueryTypeEnum {

    /**
     * 搜索类型（主要区分聊天、小站、通讯录、应用）
     */
    public enum SpecificQueryType {
        CHAT(0, "聊天"),
        CHANNEL(1, "小站"),
        ADDRESS_BOOK(2, "通讯录"),
        APPLICATION(3, "应用");

        /**
         * Numeric code compared by the lookups. Codes here run 0 to 3 in declaration order, but
         * lookups read this field and not the ordinal, so reordering constants leaves the codes
         * intact.
         */
        private int value;
        private String desc;

        SpecificQueryType(int value, String desc) {
            this.value = value;
            this.desc = desc;
        }

        public int getValue() {
            return value;
        }

        public String getDesc() {
            return desc;
        }

        /**
         * Linear scan over the four constants. An unknown code such as 4 or -1 returns null, so
         * callers must null-check before switching on the result.
         */
        public static SpecificQueryType getTypeByValue(int targetValue) {
            for (SpecificQueryType type : SpecificQueryType.values()) {
                if (type.getValue() == targetValue) {
                    return type;
                }
            }
            return null;
        }

        /**
         * Same scan, but returns the label, with an empty string instead of null for an unknown
         * code; for example, 2 yields the address-book label.
         */
        public static String getDescByValue(int targetValue) {
            for (SpecificQueryType type : SpecificQueryType.values()) {
                if (type.getValue() == targetValue) {
                    return type.getDesc();
                }
            }
            return "";
        }
    }

    /**
     * 搜索类型(主搜索)
     */
    public enum GlobalQueryType {
        // 通讯录
        DEPARTMENT(0, "部门"),
        /**
         * Shares its label with CHANNEL_MEMBER and ADDRESS_BOOK, so that label cannot be mapped
         * back to one constant; use the code.
         */
        CHAT_MEMBER(1, "成员"),

        // 聊天
        GROUP_CHAT(2, "群聊"),
        CHAT_RECORD(3, "聊天记录"),

        // 小站
        CHANNEL(4, "小站"),
        CHANNEL_CONTENT(5, "小站内容"),

        // 应用
        APPLICATION(6, "应用"),

        /* 以下二级内容搜索用到 */
        // 渠道成员
        CHANNEL_MEMBER(7, "成员"),
        // 讨论
        CHANNEL_CHAT(8, "讨论"),
        // 主题
        CHANNEL_THEME(9, "主题"),
        // 文件
        CHANNEL_FILE(10, "文件"),

        /* 以下三级内容搜索用到 */
        // 通讯录成员
        ADDRESS_BOOK(11, "成员");

        private int value;
        private String desc;

        GlobalQueryType(int value, String desc) {
            this.value = value;
            this.desc = desc;
        }

        public int getValue() {
            return value;
        }

        public String getDesc() {
            return desc;
        }

        /**
         * Code 1 returns CHAT_MEMBER here, while the same code gives CHANNEL in SpecificQueryType,
         * so codes must be resolved against their own enum. Codes of 12 or higher return null.
         */
        public static GlobalQueryType getTypeByValue(int targetValue) {
            for (GlobalQueryType type : GlobalQueryType.values()) {
                if (type.getValue() == targetValue) {
                    return type;
                }
            }
            return null;
        }

        public static String getDescByValue(int targetValue) {
            for (GlobalQueryType type : GlobalQueryType.values()) {
                if (type.getValue() == targetValue) {
                    return type.getDesc();
                }
            }
            return "";
        }
    }

    /**
     * 搜索类型(二级搜索)
     */
    public enum SecondQueryType {
        // 群成员
        CHAT_MEMBER(0, "群成员"),

        // 频道成员
        CHANNEL_MEMBER(1, "成员"),

        // 聊天
        CHAT_RECORD(2, "聊天记录"),

        // 小站
        CHANNEL_CHAT(3, "讨论"),
        CHAT_FILE(4, "文件"),
        CHAT_LINK(5, "链接"),
        CHANNEL_THEME(6, "主题"),
        /**
         * Carries the same label as CHAT_FILE, so only the code, 7 versus 4, tells them apart.
         */
        CHANNEL_FILE(7, "文件"),
        CHANNEL_SPECIAL_CHAT(8, "指定讨论");

        private int value;
        private String desc;

        SecondQueryType(int value, String desc) {
            this.value = value;
            this.desc = desc;
        }

        public int getValue() {
            return value;
        }

        public String getDesc() {
            return desc;
        }

        public static SecondQueryType getTypeByValue(int targetValue) {
            for (SecondQueryType type : SecondQueryType.values()) {
                if (type.getValue() == targetValue) {
                    return type;
                }
            }
            return null;
        }

        /**
         * Returns an empty string for codes outside 0 to 8, never null.
         */
        public static String getDescByValue(int targetValue) {
            for (SecondQueryType type : SecondQueryType.values()) {
                if (type.getValue() == targetValue) {
                    return type.getDesc();
                }
            }
            return "";
        }
    }

    /**
     * 搜索类型(分类搜索)
     */
    public enum ChatQueryType {
        CHAT(0, "聊天"),
        CHANNEL_CHAT(1, "讨论"),
        CHANNEL(2, "小站");

        private int value;
        private String desc;

        ChatQueryType(int value, String desc) {
            this.value = value;
            this.desc = desc;
        }

        public int getValue() {
            return value;
        }

        public String getDesc() {
            return desc;
        }

        /**
         * Only codes 0, 1 and 2 resolve. CHANNEL is 2 here, unlike 1 in SpecificQueryType and 4 in
         * GlobalQueryType.
         */
        public static ChatQueryType getTypeByValue(int targetValue) {
            for (ChatQueryType type : ChatQueryType.values()) {
                if (type.getValue() == targetValue) {
                    return type;
                }
            }
            return null;
        }

        public static String getDescByValue(int targetValue) {
            for (ChatQueryType type : ChatQueryType.values()) {
                if (type.getValue() == targetValue) {
                    return type.getDesc();
                }
            }
            return "";
        }
    }

}
