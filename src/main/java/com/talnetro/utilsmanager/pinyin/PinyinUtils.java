/*
 * Converts the Chinese characters of a string into pinyin through pinyin4j and leaves other
 * characters as they are. Each static method builds its own output format and walks the input one
 * char at a time. getPinYinWithSeparated and getPinYinForContact give uppercase syllables without
 * tones, and the first joins its output with commas. getPingYin gives lowercase with v for ü, and
 * getFirstUpSpell gives only one uppercase initial. The methods share no state, so they can be
 * called in any order.
 */
package com.talnetro.utilsmanager.pinyin;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 拼音转换的工具类
 * 
 */
public class PinyinUtils {

	/**
	 * 将字符串中文转换成拼音,英文不变,带逗号
	 * 
	 * @param inputString
	 * @return
	 */
	public static String getPinYinWithSeparated(String inputString) {
		// The buffer starts empty, so the comma test below skips the first char. For example, "李a"
		// becomes "LI,a".
		StringBuffer buffer = new StringBuffer();
		buffer.setLength(0);
		char[] input = inputString.toCharArray();
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		for (int i = 0; i < input.length; i++) {
			// A comma goes in before every char after the first, whether that char turns into
			// pinyin or is copied as it is.
			if (!TextUtils.isEmpty(buffer))
				buffer.append(",");
			// Only chars above 128 are looked up in pinyin4j; every char up to 128 is appended
			// unchanged.
			if (input[i] > 128) {
				try {
					String[] temp = PinyinHelper.toHanyuPinyinStringArray(
							input[i], format);
					// Only the first reading of a polyphonic character is kept. A null result for
					// a char above 128 keeps that character unchanged.
					buffer.append(temp != null ? temp[0] : String.valueOf(input[i]));
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				buffer.append(input[i]);
			}
		}
		return buffer.toString();
	}
	
	/**
	 * 将字符串中的中文汉字转换成拼音,其它字符不变,返回转换后的新字符串
	 * 
	 * @param inputString
	 * @return
	 */
	public static String getPinYinForContact(String inputString) {
		// The output matches getPinYinWithSeparated but has no commas. For example, "张三" becomes
		// "ZHANGSAN".
		StringBuffer buffer = new StringBuffer();
		buffer.setLength(0);
		char[] input = inputString.toCharArray();
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		for (int i = 0; i < input.length; i++) {
			// Chars above 128 are looked up, and the rest are copied as they are.
			if (input[i] > 128) {
				try {
					String[] temp = PinyinHelper.toHanyuPinyinStringArray(
							input[i], format);
					buffer.append(temp != null ? temp[0] : String.valueOf(input[i]));
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				buffer.append(input[i]);
			}
		}
		return buffer.toString();
	}		

	/**
	 * 根据传入的字符串得到该字符串的拼音
	 * 
	 * @param name
	 * @return
	 */
	public static String getPingYin(String name) {
		// 结果集
		String n = "";
		// 设置拼音输出格式
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		// 小写
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		// 声调样式 WITH_TONE_NUMBER WITHOUT_TONE：WITH_TONE_MARK
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		// “ü”的输出形式，WITH_V 使用 v
		format.setVCharType(HanyuPinyinVCharType.WITH_V);

		// Leading and trailing whitespace is trimmed before conversion, so " 王 " gives "wang".
		name = name.trim();
		char[] nameChar = name.toCharArray();

		// The try wraps the whole loop, so a format exception stops the conversion and returns the
		// pinyin built up to that point.
		try {
			for (int i = 0; i < nameChar.length; i++) {
				// Only chars in the CJK range U+4E00 to U+9FA5 are looked up. Any other char,
				// including other non-ASCII chars, is appended unchanged.
				if (Character.toString(nameChar[i])
						.matches("[\\u4E00-\\u9FA5]+")) { // 是中文
					String[] strs = PinyinHelper.toHanyuPinyinStringArray(
							nameChar[i], format); // 汉字和拼音
					n += strs[0];
				} else {
					n += nameChar[i]; // 非汉字直接存入结果集
				}
			}
		} catch (BadHanyuPinyinOutputFormatCombination e) {
			e.printStackTrace();
		}
		return n;
	}	
	

	/**
	 * 获得一个字符串的首字母（中文/英标,返回大写）
	 * @param s 原始字符串
	 * @return 非法滤掉
	 */
	public static String getFirstUpSpell(String s) {

		// A null input is treated as empty and so returns "#".
		s = (s == null) ? "" : s;

		StringBuffer sb = new StringBuffer();
		char[] input = s.toCharArray();
		//拼音输出格式
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		//小写
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		//声调样式
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);

		if (input.length > 0) {
			// Only the first char of the string is looked at; the rest are ignored.
			if (input[0] > 128) {
				try {
					// 字符转换
					String[] temp = PinyinHelper.toHanyuPinyinStringArray(input[0], format);
					if(temp != null) {
						// Takes the first letter of the first reading. For example, "张" gives
						// "zhang", which gives 'z'.
						sb.append(temp[0].charAt(0));
					}
				} catch (BadHanyuPinyinOutputFormatCombination e) {
					e.printStackTrace();
				}
			} else {
				sb.append(input[0]);
			}
			// \W removes any char that is not a letter, digit or underscore, and the result is
			// then uppercased. So "张三" gives "Z" and "?abc" gives "", while only an empty input
			// gives "#".
			return sb.toString().replaceAll("\\W", "").trim().toUpperCase();
		}
		// 空字符串返回#
		return "#";
	}
}
