package app.channel.model;

import java.io.File;
import java.util.Comparator;

public class FileNameComparator implements Comparator {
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
    public int compare(Object obj1, Object obj2) {
        int result;
        File file1 = (File) obj1;
        File file2 = (File) obj2;
        String str1 = file1.getName();
        String decoded = decodeSortString("").intern();
        result = 1;
        if (!str1.contains(decoded)) {
            return file2.getName().contains(decoded) ? result : 0;
        }
        if (!file2.getName().contains(decoded)) {
            return -1;
        }
        int i1 = Integer.parseInt(file1.getName().split(decoded)[0]);
        int i2 = Integer.parseInt(file2.getName().split(decoded)[0]);
        return Integer.compare(i1, i2);
    }
}
