package solberen.solberen;

public final class SdkSettings {

    public static int counter;

    public static final String emptyString = "";

    public static final int version = 0x1;

    public static final String identifier;

    public static final String label;

    public static final String endpoint;

    public static final boolean enabled;

    // Decodes the packed settings values with a rolling XOR key.
    static {
        String[] values = new String[0x4];
        String packed = "";
        int packedLength = "".length();
        int offset = -0x1;
        char chunkLength = '\u0003';
        int valueIndex = 0x0;
        outer: while (true) {
            int start = offset + 0x1;
            String chunk = packed.substring(start, start + chunkLength);
            int pass = -0x1;
            while (true) {
                char[] chars = chunk.toCharArray();
                int charsLen = chars.length;
                int index;
                int decoding;
                if (charsLen <= 0x1) {
                    index = 0x0;
                    decoding = 0x1;
                } else {
                    index = 0x0;
                    decoding = 0x0;
                }
                while (true) {
                    if (decoding != 0) {
                        int position = index;
                        while (true) {
                            char char_val = chars[index];
                            int key;
                            switch (position % 0x7) {
                                case 0:
                                    key = 0x52;
                                    break;
                                case 0x1:
                                    key = 0x60;
                                    break;
                                case 0x2:
                                    key = 0x49;
                                    break;
                                case 0x3:
                                    key = 0x39;
                                    break;
                                case 0x4:
                                    key = 0x2a;
                                    break;
                                case 0x5:
                                    key = 0x2b;
                                    break;
                                default:
                                    key = 0x40;
                                    break;
                            }
                            chars[index] = (char) (char_val ^ key);
                            position++;
                            if (charsLen != 0) {
                                break;
                            }
                            index = charsLen;
                        }
                        index = position;
                        decoding = 0x0;
                        continue;
                    }
                    if (charsLen <= index) {
                        String str = new String(chars).intern();
                        int next;
                        if (pass != 0) {
                            int nextValueIndex = valueIndex + 0x1;
                            values[valueIndex] = str;
                            offset = start + chunkLength;
                            if (offset < packedLength) {
                                chunkLength = packed.charAt(offset);
                                valueIndex = nextValueIndex;
                                continue outer;
                            }
                            packedLength = "".length();
                            valueIndex = nextValueIndex;
                            chunkLength = '\u0004';
                            packed = "";
                            next = -0x1;
                        } else {
                            int nextValueIndex = valueIndex + 0x1;
                            values[valueIndex] = str;
                            next = start + chunkLength;
                            if (next >= packedLength) {
                                label = values[0x3];
                                endpoint = values[0x1];
                                identifier = values[0x0];
                                enabled = Boolean.parseBoolean(values[0x2]);
                                break outer;
                            }
                            chunkLength = packed.charAt(next);
                            valueIndex = nextValueIndex;
                        }
                        start = next + 0x1;
                        chunk = packed.substring(start, start + chunkLength);
                        pass = 0x0;
                        break;
                    }
                    decoding = 0x1;
                }
            }
        }
    }

}
