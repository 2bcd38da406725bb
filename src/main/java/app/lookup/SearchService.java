/*
 * Looks up time-slot listings for a named channel from a server address stored in the app
 * settings, and turns the JSON reply into TimeSlotList objects. fetchResults builds a request URL
 * from the configured base, the URL-encoded channel name and a keyword, passes it to k.i.g, and
 * reads the returned text as a JSON object whose array entries each become one TimeSlot. refresh
 * drives fetchResults: it probes offset zero first and, only if that yields slots, replaces the
 * group's time slots with nine freshly fetched lists for offsets minus six through two, then tells
 * the listener. The listener field is the only per-instance state, and the string helpers depend
 * only on their argument.
 */
package app.lookup;

import b.b.k.k;

import java.net.URLEncoder;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

import app.channel.model.ChannelGroup;
import app.channel.model.TimeSlot;
import app.channel.model.TimeSlotList;
import setting.MySettings;

/**
 * Instances cache no results. Every refresh goes back to the server through fetchResults, and the
 * only thing a caller configures is the public listener.
 */
public class SearchService {

    /**
     * Rebuilds text one character at a time, choosing the transform by position modulo 4.
     * Positions 0, 1 and 2 are XORed with one of three fixed masks, and position 3 is
     * bitwise-complemented. Each result is cast to char, so only the low 16 bits of each mask have
     * any effect. The output always has the same length as the input, and a null argument throws
     * NullPointerException at toCharArray.
     */
    private static String decode(String encoded) {
        StringBuilder stringBuilder = new StringBuilder();
        char[] chars = encoded.toCharArray();

        for(int i = 0; i < chars.length; ++i) {
            // The pattern repeats every four characters. For example, index 5 gives 5 % 4 == 1 and
            // uses the second mask, while index 7 gives 7 % 4 == 3 and is complemented.
            switch(i % 4) {
                case 0:
                    stringBuilder.append((char)(chars[i] ^ 0x34fb7));
                    break;
                case 1:
                    stringBuilder.append((char)(chars[i] ^ 0x581e897c));
                    break;
                case 2:
                    stringBuilder.append((char)(chars[i] ^ 0x1df67f62));
                    break;
                default:
                    // Complement flips all 16 bits of the char. Applying it twice restores the
                    // character, just as applying an XOR branch twice with the same mask does.
                    stringBuilder.append((char)(~chars[i]));
                    break;
            }
        }

        // The builder is sized only by what the loop appended, so each input char produces exactly
        // one output char, with no merging or skipping.
        return stringBuilder.toString();

    }

    /**
     * Callback through which refresh reports that a channel group's slot lists were replaced. It
     * carries its own private copy of the character transform.
     */
    public static interface Listener {
        /**
         * Uses the same four-position scheme as the outer decode but with three different XOR
         * masks, so the same input gives different output here. Private interface methods like
         * this need Java 9 or later and are visible only inside Listener.
         */
        private static String decode(String encoded) {
            StringBuilder stringBuilder = new StringBuilder();
            char[] chars = encoded.toCharArray();

            for(int i = 0; i < chars.length; ++i) {
                switch(i % 4) {
                    case 0:
                        // The mask is narrowed to 16 bits by the char cast, exactly as in the
                        // outer helper.
                        stringBuilder.append((char)(chars[i] ^ 0x3ba41));
                        break;
                    case 1:
                        stringBuilder.append((char)(chars[i] ^ 0x58477b41));
                        break;
                    case 2:
                        stringBuilder.append((char)(chars[i] ^ 0xe52bfe6));
                        break;
                    default:
                        stringBuilder.append((char)(~chars[i]));
                        break;
                }
            }

            return stringBuilder.toString();
        }

        /**
         * refresh invokes this only after the group's slot list has been cleared and refilled,
         * never when the offset-zero probe came back empty. It receives no arguments, so an
         * implementer must read the ChannelGroup it passed to refresh.
         */
        public void onUpdated();
    }

    /**
     * Public and not set by the constructor, so it starts as null. refresh checks for null before
     * calling it, so leaving it unset just skips the notification.
     */
    public Listener listener;

    /**
     * Assigns no fields, so listener stays null until a caller sets it.
     */
    public SearchService() {
        // Builds two string tables; the resulting lists are not kept.
        String[] names = new String[284];
        // String.intern returns the pooled canonical instance, so equal decoded values across both
        // tables end up as the same object.
        names[0] = decode("").intern();
        names[1] = decode("").intern();
        names[2] = decode("").intern();
        names[3] = decode("").intern();
        names[4] = decode("").intern();
        names[5] = decode("").intern();
        names[6] = decode("").intern();
        names[7] = decode("").intern();
        names[8] = decode("").intern();
        names[9] = decode("").intern();
        String entry10 = names[10] = decode("").intern();
        names[11] = decode("").intern();
        names[12] = decode("").intern();
        // Indexes 13 and 14 hold one and the same reference, produced by a single decode call.
        names[14] = names[13] = decode("").intern();
        names[15] = decode("").intern();
        names[16] = decode("").intern();
        names[17] = decode("").intern();
        names[18] = decode("").intern();
        names[19] = decode("").intern();
        names[20] = decode("").intern();
        names[21] = decode("").intern();
        names[22] = decode("").intern();
        names[23] = decode("").intern();
        names[24] = decode("").intern();
        names[25] = decode("").intern();
        names[26] = decode("").intern();
        names[27] = decode("").intern();
        names[28] = decode("").intern();
        names[29] = decode("").intern();
        names[30] = decode("").intern();
        names[31] = decode("").intern();
        names[32] = decode("").intern();
        names[33] = decode("").intern();
        names[34] = decode("").intern();
        names[35] = decode("").intern();
        names[36] = decode("").intern();
        names[37] = decode("").intern();
        names[38] = decode("").intern();
        names[39] = decode("").intern();
        names[40] = decode("").intern();
        names[41] = decode("").intern();
        names[42] = decode("").intern();
        names[43] = decode("").intern();
        // Kept in a local so the same instance can be stored again at indexes 86 and 93 without
        // further decode calls.
        String entry44 = decode("").intern();
        names[44] = entry44;
        names[45] = decode("").intern();
        names[46] = decode("").intern();
        names[47] = decode("").intern();
        names[48] = decode("").intern();
        names[49] = decode("").intern();
        names[50] = decode("").intern();
        names[51] = decode("").intern();
        names[52] = decode("").intern();
        names[53] = decode("").intern();
        names[54] = decode("").intern();
        names[55] = decode("").intern();
        names[56] = decode("").intern();
        names[57] = decode("").intern();
        names[58] = decode("").intern();
        names[59] = decode("").intern();
        names[60] = decode("").intern();
        names[61] = decode("").intern();
        names[62] = decode("").intern();
        names[63] = decode("").intern();
        names[64] = decode("").intern();
        names[65] = decode("").intern();
        names[66] = decode("").intern();
        names[67] = decode("").intern();
        names[68] = decode("").intern();
        names[69] = decode("").intern();
        names[70] = decode("").intern();
        names[71] = decode("").intern();
        names[72] = decode("").intern();
        names[73] = decode("").intern();
        names[74] = decode("").intern();
        names[75] = decode("").intern();
        names[76] = decode("").intern();
        names[77] = decode("").intern();
        names[78] = decode("").intern();
        names[79] = decode("").intern();
        names[80] = decode("").intern();
        names[81] = decode("").intern();
        names[82] = decode("").intern();
        names[83] = decode("").intern();
        names[84] = decode("").intern();
        names[85] = decode("").intern();
        names[86] = entry44;
        names[87] = decode("").intern();
        names[88] = decode("").intern();
        names[89] = decode("").intern();
        names[90] = decode("").intern();
        names[91] = decode("").intern();
        names[92] = decode("").intern();
        names[93] = entry44;
        names[94] = decode("").intern();
        names[95] = decode("").intern();
        names[96] = decode("").intern();
        names[97] = decode("").intern();
        names[98] = decode("").intern();
        names[99] = decode("").intern();
        names[100] = decode("").intern();
        names[101] = decode("").intern();
        names[102] = decode("").intern();
        names[103] = decode("").intern();
        names[104] = decode("").intern();
        names[105] = decode("").intern();
        names[106] = decode("").intern();
        names[107] = decode("").intern();
        names[108] = decode("").intern();
        names[109] = decode("").intern();
        names[110] = decode("").intern();
        names[111] = decode("").intern();
        names[112] = decode("").intern();
        names[113] = decode("").intern();
        names[114] = decode("").intern();
        names[115] = decode("").intern();
        names[116] = decode("").intern();
        names[117] = decode("").intern();
        names[118] = decode("").intern();
        names[119] = decode("").intern();
        names[120] = decode("").intern();
        names[121] = decode("").intern();
        names[122] = decode("").intern();
        names[123] = decode("").intern();
        names[124] = decode("").intern();
        names[125] = decode("").intern();
        names[126] = decode("").intern();
        names[127] = decode("").intern();
        names[128] = decode("").intern();
        names[129] = decode("").intern();
        names[130] = decode("").intern();
        names[131] = decode("").intern();
        names[132] = decode("").intern();
        names[133] = decode("").intern();
        names[134] = decode("").intern();
        names[135] = decode("").intern();
        names[136] = decode("").intern();
        names[137] = decode("").intern();
        names[138] = decode("").intern();
        names[139] = decode("").intern();
        names[140] = decode("").intern();
        names[141] = decode("").intern();
        names[142] = decode("").intern();
        names[143] = decode("").intern();
        names[144] = decode("").intern();
        names[145] = decode("").intern();
        names[146] = decode("").intern();
        names[147] = decode("").intern();
        names[148] = decode("").intern();
        names[149] = decode("").intern();
        names[150] = decode("").intern();
        names[151] = decode("").intern();
        names[152] = decode("").intern();
        names[153] = decode("").intern();
        names[154] = decode("").intern();
        names[155] = decode("").intern();
        names[156] = decode("").intern();
        names[157] = decode("").intern();
        names[158] = decode("").intern();
        names[159] = decode("").intern();
        names[160] = decode("").intern();
        names[161] = decode("").intern();
        names[162] = decode("").intern();
        names[163] = decode("").intern();
        names[164] = decode("").intern();
        names[165] = decode("").intern();
        names[166] = decode("").intern();
        names[167] = decode("").intern();
        names[168] = decode("").intern();
        names[169] = decode("").intern();
        names[170] = decode("").intern();
        names[171] = decode("").intern();
        names[172] = decode("").intern();
        names[173] = decode("").intern();
        names[174] = decode("").intern();
        names[175] = decode("").intern();
        names[176] = decode("").intern();
        names[177] = decode("").intern();
        names[178] = decode("").intern();
        names[179] = decode("").intern();
        names[180] = decode("").intern();
        names[181] = decode("").intern();
        names[182] = decode("").intern();
        names[183] = decode("").intern();
        names[184] = decode("").intern();
        names[185] = decode("").intern();
        names[186] = decode("").intern();
        names[187] = decode("").intern();
        names[188] = decode("").intern();
        names[189] = decode("").intern();
        names[190] = decode("").intern();
        names[191] = decode("").intern();
        names[192] = decode("").intern();
        names[193] = decode("").intern();
        names[194] = decode("").intern();
        names[195] = decode("").intern();
        names[196] = decode("").intern();
        names[197] = decode("").intern();
        names[198] = decode("").intern();
        names[199] = decode("").intern();
        names[200] = decode("").intern();
        names[201] = decode("").intern();
        names[202] = decode("").intern();
        names[203] = decode("").intern();
        names[204] = decode("").intern();
        names[205] = decode("").intern();
        names[206] = decode("").intern();
        names[207] = decode("").intern();
        names[208] = decode("").intern();
        names[209] = decode("").intern();
        names[210] = decode("").intern();
        names[211] = decode("").intern();
        names[212] = decode("").intern();
        names[213] = decode("").intern();
        names[214] = decode("").intern();
        names[215] = decode("").intern();
        names[216] = decode("").intern();
        names[217] = decode("").intern();
        names[218] = decode("").intern();
        names[219] = decode("").intern();
        names[220] = decode("").intern();
        names[221] = decode("").intern();
        names[222] = decode("").intern();
        names[223] = decode("").intern();
        names[224] = decode("").intern();
        names[225] = decode("").intern();
        names[226] = decode("").intern();
        names[227] = decode("").intern();
        names[228] = decode("").intern();
        names[229] = decode("").intern();
        names[230] = decode("").intern();
        names[231] = decode("").intern();
        names[232] = decode("").intern();
        names[233] = decode("").intern();
        names[234] = decode("").intern();
        names[235] = decode("").intern();
        names[236] = decode("").intern();
        names[237] = decode("").intern();
        names[238] = decode("").intern();
        names[239] = decode("").intern();
        names[240] = decode("").intern();
        names[241] = decode("").intern();
        names[242] = decode("").intern();
        names[243] = decode("").intern();
        names[244] = decode("").intern();
        names[245] = decode("").intern();
        names[246] = decode("").intern();
        names[247] = decode("").intern();
        names[248] = decode("").intern();
        names[249] = decode("").intern();
        names[250] = decode("").intern();
        names[251] = decode("").intern();
        names[252] = decode("").intern();
        names[253] = decode("").intern();
        names[254] = decode("").intern();
        names[255] = decode("").intern();
        names[256] = decode("").intern();
        names[257] = decode("").intern();
        // entry258 and entry259 are held in locals because each one is placed twice more in the
        // second table below.
        String entry258 = decode("").intern();
        names[258] = entry258;
        String entry259 = decode("").intern();
        names[259] = entry259;
        names[260] = decode("").intern();
        names[261] = decode("").intern();
        names[262] = decode("").intern();
        names[263] = decode("").intern();
        names[264] = decode("").intern();
        names[265] = decode("").intern();
        names[266] = decode("").intern();
        names[267] = decode("").intern();
        names[268] = decode("").intern();
        names[269] = decode("").intern();
        names[270] = decode("").intern();
        names[271] = decode("").intern();
        names[272] = decode("").intern();
        names[273] = decode("").intern();
        names[274] = decode("").intern();
        names[275] = decode("").intern();
        names[276] = decode("").intern();
        names[277] = decode("").intern();
        names[278] = decode("").intern();
        names[279] = decode("").intern();
        names[280] = decode("").intern();
        names[281] = decode("").intern();
        names[282] = decode("").intern();
        names[283] = decode("").intern();
        Arrays.asList(names);
        // This table reuses entry10 once and entry258 and entry259 twice each. Those positions
        // share references with the first table instead of holding separately decoded copies.
        Arrays.asList(new String[]{decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(), entry10,
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(), decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(), decode("").intern(),
                decode("").intern(),
                decode("").intern(), decode("").intern(),
                decode("").intern(), decode("").intern(),
                decode("").intern(), decode("").intern(),
                decode("").intern(), decode("").intern(),
                decode("").intern(), decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(), decode("").intern(),
                decode("").intern(),
                decode("").intern(), decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(), decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(), decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(), decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(), decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(), decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(), decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(), decode("").intern(),
                decode("").intern(), decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(), decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(), decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(), decode("").intern(),
                decode("").intern(), decode("").intern(), decode("").intern(),
                decode("").intern(), decode("").intern(),
                decode("").intern(), decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(), decode("").intern(),
                decode("").intern(), entry258, entry259,
                decode("").intern(),
                decode("").intern(),
                decode("").intern(), decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(), entry259, decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(),
                decode("").intern(), entry258,
                decode("").intern(),
                decode("").intern(),
                decode("").intern(), decode("").intern(),
                decode("").intern(),
                decode("").intern(), decode("").intern()});
    }

    /**
     * Returns the parsed slots for one channel and keyword and never throws. A blank base URL, any
     * exception along the way, or a reply that yields exactly one slot all produce a new empty
     * TimeSlotList. Callers such as refresh therefore cannot tell a network or parse failure from
     * a day with no data, since both show up as size 0.
     */
    public TimeSlotList fetchResults(String channelName, String keyword) {
        try {

            // If getServerUrl returns null, the isEmpty call throws NullPointerException. The
            // catch below turns that into an empty list, the same outcome as a blank address.
            String base = MySettings.get().getServerUrl();

            if (base.isEmpty()) {
                return new TimeSlotList();
            }
            // The URL joins five pieces in order: the base, a fixed segment, the channel name, a
            // second fixed segment, and the keyword. The channel name is encoded by URLEncoder
            // under the named charset and then has one substring replaced by another. The keyword
            // is appended exactly as passed, with no encoding. The replace runs on the
            // already-encoded name, so it acts on URLEncoder's output, not on the raw name. An
            // unsupported charset name makes encode throw UnsupportedEncodingException, which ends
            // in the catch block.
            String url = base
                    + decode("").intern() +
                    URLEncoder.encode(channelName, decode("").intern())
                            .replace(decode("").intern(), decode("").intern())
                    + decode("").intern() + keyword;

            // Whatever string k.i.g returns goes straight to the JSON parser. Any exception it
            // throws ends in the catch block and yields an empty list.
            String body = k.i.g(url);

            TimeSlotList result = new TimeSlotList();

            // The reply must be a JSON object at top level. A top-level array or non-JSON text
            // makes the JSONObject constructor throw JSONException, and the method returns an
            // empty list.
            JSONObject json = new JSONObject(body);
            json.optString(decode("").intern());
            // optJSONArray gives null when the key is missing or its value is not an array. In
            // that case no slots are added and the list stays empty.
            JSONArray response = json.optJSONArray(decode("").intern());
            if (response != null) {
                for (int i = 0; i < response.length(); i++) {
                    // optJSONObject yields null for an element that is not a JSON object. The next
                    // optString call on null then throws NullPointerException, so one such element
                    // makes the whole call return an empty list rather than skipping that entry.
                    JSONObject doc = response.optJSONObject(i);
                    String name = doc.optString(decode("").intern());
                    String start = doc.optString(decode("").intern());
                    // optString returns a default empty value for a missing key and the text form
                    // of a non-string value. Slots are therefore still built from incomplete
                    // entries instead of being rejected.
                    String stop = doc.optString(decode("").intern());

                    // The constructor takes start, stop, then name, which is not the order the
                    // values are read above. Keep this argument order if the reads are rearranged.
                    result.add(new TimeSlot(start, stop, name));
                }
            }

            // A reply with exactly one entry counts as no data. One parsed slot becomes size 0
            // here, while two or more pass through untouched; for example, three entries give size
            // 3. Because refresh uses this result as its probe, a one-entry reply for offset zero
            // leaves the group unchanged.
            if (result.size() == 1) {
                result = new TimeSlotList();
            }

            // Reached only when every step above succeeded. The list holds the array entries in
            // reply order, or nothing when the array was absent.
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return new TimeSlotList();
        }
    }

    public void refresh(ChannelGroup channelGroup) {
        // Offset 0 is the probe. Its list only decides whether to refresh and is then dropped, so
        // the same offset is fetched a second time inside the loop.
        String todayTimeString = NetUtils.getDateStringFromNow(0);
        TimeSlotList todayList = fetchResults(channelGroup.name, todayTimeString);
        // Any empty probe result, whether from no data, a one-entry reply or an error, leaves
        // channelGroup.timeSlots as it was and skips the listener. Old slots therefore survive a
        // failed refresh.
        if (todayList.size() > 0) {
            // Clearing first means the loop leaves one entry per offset. Without it, the new lists
            // would be appended after the entries from the previous refresh.
            channelGroup.timeSlots.clear();
            // i runs from -6 to 2 inclusive, nine fetches in order. Position 0 holds offset -6,
            // position 6 holds offset 0 and position 8 holds offset 2. Each result is added even
            // when empty, so these positions stay fixed and a failed day appears as an empty list
            // in its own place rather than shifting later days down.
            for (int i = -6; i < 3; ++i) {
                String timeString = NetUtils.getDateStringFromNow(i);
                TimeSlotList result = fetchResults(channelGroup.name, timeString);
                channelGroup.timeSlots.add(result);
            }
            // Called at most once per refresh, after all nine lists are in place, on the same
            // thread that ran the fetches.
            if (listener != null) {
                listener.onUpdated();
            }
        }
    }

}
