/*
 * Orders files by the integer before the first separator in their names. Names holding the
 * separator sort before names without it, and two names without it compare equal. The ChannelList
 * constructor argument is not kept.
 */
package app.channel.model;

import java.io.File;
import java.util.Comparator;

public class FileNameComparator implements Comparator<File> {
    public FileNameComparator(ChannelList channelList) {
    }

    private static String decodeSortString(String input) {
        StringBuilder builder = new StringBuilder();
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    builder.append((char) (chars[i] ^ 0x6196D));
                    break;
                case 1:
                    builder.append((char) (chars[i] ^ 0x5A452147));
                    break;
                case 2:
                    builder.append((char) (chars[i] ^ 0x70F514A9));
                    break;
                default:
                    builder.append((char) (~chars[i]));
                    break;
            }
        }
        return builder.toString();
    }

    @Override
    public int compare(File file1, File file2) {
        String separator = decodeSortString("").intern();
        if (!file1.getName().contains(separator)) {
            return file2.getName().contains(separator) ? 1 : 0;
        }
        if (!file2.getName().contains(separator)) {
            return -1;
        }
        // A prefix that isn't a valid int throws NumberFormatException out of compare. Example:
        // prefixes 10 and 9 give 9 first, unlike plain string order.
        int number1 = Integer.parseInt(file1.getName().split(separator)[0]);
        int number2 = Integer.parseInt(file2.getName().split(separator)[0]);
        return Integer.compare(number1, number2);
    }
}
