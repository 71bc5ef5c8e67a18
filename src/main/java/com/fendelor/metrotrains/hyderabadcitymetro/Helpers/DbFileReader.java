/*
 * Parses the bundled asset db.dat into the shared AppConstants.DB. The file holds a header of nine
 * little-endian shorts, then fixed-size line records, station records, fare rows, and one
 * fixed-length text block saved as the buffer map. Section ends are computed from header values
 * times per-record byte counts, and each loop reads records until the running byte count reaches
 * its section's end, so the sections must be read in this order. Text fields are stored padded
 * with zero bytes and bit-inverted: Decode drops the trailing zeros and GetString inverts each
 * byte and decodes UTF-8. AppConstants.DB and its lines, stations, station-name and fare
 * collections must exist before ReadAll runs.
 */
package com.fendelor.metrotrains.hyderabadcitymetro.Helpers;

import android.content.Context;
import android.content.res.AssetManager;

import com.fendelor.metrotrains.hyderabadcitymetro.Models.MetroLine;
import com.fendelor.metrotrains.hyderabadcitymetro.Models.Stations;
import com.fendelor.metrotrains.hyderabadcitymetro.Models.FendeLorDB;
import com.fendelor.metrotrains.hyderabadcitymetro.Utils.AppConstants;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Arrays;

public class DbFileReader {
    private final int SIZE_OFFSET = 0;

    /**
     * Bytes per station record, used for the end-offset computation; the station loop itself
     * advances by the byte counts that each field read reports.
     */
    private final int ROW_COST_OF_STATION_RECORD = 286;

    /**
     * Station field widths, listed in the order the fields are read. Text fields are UTF-8 padded
     * with zero bytes. The ID is a little-endian short, the coordinates are little-endian doubles,
     * and the junction and active flags are single bytes where any non-zero value means true.
     */
    private final int SIZE_MS_STATION_ID = Short.BYTES;
    private final int SIZE_MS_LINE_NAME_HN = 33;
    private final int SIZE_MS_LINE_NAME_TL = 33;
    private final int SIZE_MS_LINE_NAME = 6;
    private final int SIZE_MS_LINE_COLOR_CODE = 7;
    private final int SIZE_MS_STATION_SEQUENCE = 5;
    private final int SIZE_MS_STATION_CODE = 4;
    private final int SIZE_MS_STATION_NAME_HN = 69;
    private final int SIZE_MS_STATION_NAME_TL = 75;
    private final int SIZE_MS_STATION_NAME = 24;
    private final int SIZE_MS_STATION_IS_JUNCTION = 1;
    private final int SIZE_MS_STATION_CONNECTED_LINE_NAME = 11;
    private final int SIZE_MS_STATION_LATITUDE = Double.BYTES;
    private final int SIZE_MS_STATION_LONGITUDE = Double.BYTES;
    private final int SIZE_MS_STATION_IS_ACTIVE = 1;

    /**
     * Fixed byte length of the final text block; ReadAll requests exactly this many bytes for it
     * rather than using a header value.
     */
    private final int SIZE_IBT_IMAGE_DATA_BASE64 = 157352;

    /**
     * Bytes per line record, equal to the six line field widths below: 2+5+20+132+33+10.
     */
    private final int ROW_COST_OF_LINES_RECORD = 202;

    private final int SIZE_LINE_ID = Short.BYTES;
    private final int SIZE_LINE_COLOR = 5;
    private final int SIZE_LINE_DETAILS = 20;
    private final int SIZE_LINE_METRO_STATIONS = 132;
    private final int SIZE_LINE_LINE = 33;
    private final int SIZE_LINE_NAME = 10;

    /**
     * Bytes per fare row, used for the end-offset computation. A row itself is a 4-byte code
     * followed by one 2-byte fare per column, with the column count given by the header.
     */
    private final int ROW_COST_OF_FARE_RECORD = 118;

    private final int SIZE_FARE_CODE = 4;
    private final int SIZE_FARE = Short.BYTES;

    private static final Charset CharsetUTF8 = Charset.forName("UTF-8");

    /**
     * Scans back from the end past zero bytes and returns a trimmed copy, leaving the input
     * untouched. For example, [5, 7, 0, 0] yields [5, 7], zero bytes before the last non-zero byte
     * are kept, and an all-zero field yields a zero-length array.
     */
    private byte[] Decode(byte[] encodedData) {
        int length = encodedData.length - 1;

        while(length>=0 && encodedData[length] == 0)
            --length;

        byte[] decoded = Arrays.copyOf(encodedData, length + 1);
        return decoded;
    }

    /**
     * Inverts every bit of each byte in place (x ^ 0xFF), so the array passed in is changed, and
     * then decodes the result as UTF-8. Except for the final text block, callers pass in Decode's
     * copy, so padding is trimmed while it is still zero; an inverted zero would be 0xFF, which
     * decodes to a replacement character.
     */
    private String GetString(byte[] encodedData) {
        for (int i=0; i< encodedData.length; ++i)
        {
            encodedData[i] ^= 0xFF;
        }
        return new String(encodedData, CharsetUTF8);
    }

    /**
     * Any IOException is swallowed, leaving the store holding whatever was parsed before the
     * failure; the stream is closed in the finally block.
     */
    public void ReadAll(Context context) {
        InputStream inputStream = null;
        try {

            // db.dat asset file
            AssetManager am = context.getAssets();

            // Running total of the byte counts returned by each read. After the nine header reads
            // it is 18 when all of them succeed, and every section loop stops by comparing it with
            // the computed end offsets.
            int currByteDone = 0;
            inputStream = am.open("db.dat");

            byte[] header_STATIONS_NUMBER = new byte[2];
            byte[] header_LINES_NUMBER = new byte[2];
            byte[] header_STATIONS_SIZE = new byte[2];
            byte[] header_LINES_SIZE = new byte[2];
            byte[] header_FARES_NUMBER = new byte[2];
            byte[] header_SIZE = new byte[2];

            byte[] header_FARES_SIZE = new byte[2];
            byte[] header_IBT_IMAGE_SIZE = new byte[2];
            byte[] header_IBT_IMAGE_DATA_BASE64_SIZE = new byte[2];


            // Header fields are read in this fixed order, two bytes each.
            currByteDone += inputStream.read(header_STATIONS_NUMBER, 0, header_STATIONS_NUMBER.length);
            currByteDone += inputStream.read(header_LINES_NUMBER, 0, header_LINES_NUMBER.length);
            currByteDone += inputStream.read(header_STATIONS_SIZE, 0, header_STATIONS_SIZE.length);
            currByteDone += inputStream.read(header_LINES_SIZE, 0, header_LINES_SIZE.length);
            currByteDone += inputStream.read(header_FARES_NUMBER , 0, header_FARES_NUMBER.length);
            currByteDone += inputStream.read(header_SIZE , 0, header_SIZE.length);

            currByteDone += inputStream.read(header_FARES_SIZE , 0, header_FARES_SIZE.length);
            currByteDone += inputStream.read(header_IBT_IMAGE_SIZE , 0, header_IBT_IMAGE_SIZE.length);
            currByteDone += inputStream.read(header_IBT_IMAGE_DATA_BASE64_SIZE , 0, header_IBT_IMAGE_DATA_BASE64_SIZE.length);

            // Each pair of bytes is a little-endian signed short widened to int.
            int SIZE_HEADER_STATIONS_NUMBER = ByteBuffer.wrap(header_STATIONS_NUMBER).order(ByteOrder.LITTLE_ENDIAN).getShort();
            int SIZE_HEADER_LINES_NUMBER = ByteBuffer.wrap(header_LINES_NUMBER).order(ByteOrder.LITTLE_ENDIAN).getShort();
            int SIZE_HEADER_STATIONS_SIZE = ByteBuffer.wrap(header_STATIONS_SIZE).order(ByteOrder.LITTLE_ENDIAN).getShort();
            int SIZE_HEADER_LINES_SIZE = ByteBuffer.wrap(header_LINES_SIZE).order(ByteOrder.LITTLE_ENDIAN).getShort();
            int SIZE_HEADER_FARES_NUMBER = ByteBuffer.wrap(header_FARES_NUMBER).order(ByteOrder.LITTLE_ENDIAN).getShort();
            int SIZE_HEADER_SIZE = ByteBuffer.wrap(header_SIZE).order(ByteOrder.LITTLE_ENDIAN).getShort();

            int SIZE_HEADER_FARES_SIZE = ByteBuffer.wrap(header_FARES_SIZE).order(ByteOrder.LITTLE_ENDIAN).getShort();
            int SIZE_HEADER_IBT_IMAGE_SIZE = ByteBuffer.wrap(header_IBT_IMAGE_SIZE).order(ByteOrder.LITTLE_ENDIAN).getShort();
            int SIZE_HEADER_IBT_IMAGE_DATA_BASE64_SIZE = ByteBuffer.wrap(header_IBT_IMAGE_DATA_BASE64_SIZE).order(ByteOrder.LITTLE_ENDIAN).getShort();

            // End offsets are cumulative. The lines section ends after the header plus
            // SIZE_HEADER_STATIONS_SIZE times 202. The stations section ends a further
            // SIZE_HEADER_FARES_NUMBER times 286 bytes on, and the fare section a further
            // SIZE_HEADER_FARES_SIZE times 118 bytes on. For example, values 3, 50 and 57 give
            // ends 18+606=624, 624+14300=14924 and 14924+6726=21650.
            long SIZE_PRESENT_LINES = currByteDone + (SIZE_HEADER_STATIONS_SIZE * ROW_COST_OF_LINES_RECORD);
            long SIZE_PRESENT_STATIONS = SIZE_PRESENT_LINES + (SIZE_HEADER_FARES_NUMBER * ROW_COST_OF_STATION_RECORD);
            long SIZE_PRESENT_FARES = SIZE_PRESENT_STATIONS + (SIZE_HEADER_FARES_SIZE * ROW_COST_OF_FARE_RECORD);

            // Parsing happens only when the stream reports more bytes available than the count
            // already read; otherwise the store is left unchanged.
            if(inputStream.available() > currByteDone) {

                // Each pass reads one line record and appends a MetroLine, so lines keep their
                // file order.
                while (currByteDone < SIZE_PRESENT_LINES) {

                    byte[] ML_ID = new byte[SIZE_LINE_ID];
                    byte[] ML_LINE_COLOR = new byte[SIZE_LINE_COLOR];
                    byte[] ML_LINE_DETAILS = new byte[SIZE_LINE_DETAILS];
                    byte[] ML_METRO_STATIONS = new byte[SIZE_LINE_METRO_STATIONS];
                    byte[] ML_LINE_LINE = new byte[SIZE_LINE_LINE];
                    byte[] ML_LINE_NAME = new byte[SIZE_LINE_NAME];

                    currByteDone += inputStream.read(ML_ID, 0, ML_ID.length);
                    currByteDone += inputStream.read(ML_LINE_COLOR, 0, ML_LINE_COLOR.length);
                    currByteDone += inputStream.read(ML_LINE_DETAILS, 0, ML_LINE_DETAILS.length);
                    currByteDone += inputStream.read(ML_METRO_STATIONS, 0, ML_METRO_STATIONS.length);
                    currByteDone += inputStream.read(ML_LINE_LINE, 0, ML_LINE_LINE.length);
                    currByteDone += inputStream.read(ML_LINE_NAME, 0, ML_LINE_NAME.length);

                    // The ID stays raw binary and is read as a little-endian short; only the five
                    // text fields are trimmed and converted.
                    byte[] ML_LINE_COLOR_DECODED = Decode(ML_LINE_COLOR);
                    byte[] ML_LINE_DETAILS_DECODED = Decode(ML_LINE_DETAILS);
                    byte[] ML_METRO_STATIONS_DECODED = Decode(ML_METRO_STATIONS);
                    byte[] ML_LINE_LINE_DECODED = Decode(ML_LINE_LINE);
                    byte[] ML_LINE_NAME_DECODED = Decode(ML_LINE_NAME);

                    short ML_ID_SHORT = ByteBuffer.wrap(ML_ID).order(ByteOrder.LITTLE_ENDIAN).getShort();

                    String ML_LINE_COLOR_STR = GetString(ML_LINE_COLOR_DECODED);
                    String ML_LINE_DETAILS_STR = GetString(ML_LINE_DETAILS_DECODED);
                    String ML_METRO_STATIONS_STR = GetString(ML_METRO_STATIONS_DECODED);
                    String ML_LINE_LINE_STR = GetString(ML_LINE_LINE_DECODED);
                    String ML_LINE_NAME_STR = GetString(ML_LINE_NAME_DECODED);

                    MetroLine metroLine = new MetroLine(ML_ID_SHORT, ML_LINE_COLOR_STR, ML_LINE_DETAILS_STR, ML_METRO_STATIONS_STR, ML_LINE_LINE_STR, ML_LINE_NAME_STR);

                    AppConstants.DB.getLines().add(metroLine);
                }

                // Each pass consumes a full station record, even when the station turns out to be
                // inactive, so the next record starts at the right place.
                while (currByteDone < SIZE_PRESENT_STATIONS) {
                    byte[] MS_ID = new byte[SIZE_MS_STATION_ID];
                    byte[] MS_LINE_NAME_HN = new byte[SIZE_MS_LINE_NAME_HN];
                    byte[] MS_LINE_NAME_TL = new byte[SIZE_MS_LINE_NAME_TL];
                    byte[] MS_LINE_NAME = new byte[SIZE_MS_LINE_NAME];

                    byte[] MS_LINE_COLOR_CODE = new byte[SIZE_MS_LINE_COLOR_CODE];

                    byte[] MS_STATION_SEQUENCE = new byte[SIZE_MS_STATION_SEQUENCE];
                    byte[] MS_STATION_CODE = new byte[SIZE_MS_STATION_CODE];

                    byte[] MS_STATION_NAME_HN = new byte[SIZE_MS_STATION_NAME_HN];
                    byte[] MS_STATION_NAME_TL = new byte[SIZE_MS_STATION_NAME_TL];
                    byte[] MS_STATION_NAME = new byte[SIZE_MS_STATION_NAME];

                    byte[] MS_STATION_IS_JUNCTION = new byte[SIZE_MS_STATION_IS_JUNCTION];
                    byte[] MS_STATION_CONNECTED_LINE_NAME = new byte[SIZE_MS_STATION_CONNECTED_LINE_NAME];

                    byte[] MS_STATION_LATITUDE = new byte[SIZE_MS_STATION_LATITUDE];
                    byte[] MS_STATION_LONGITUDE = new byte[SIZE_MS_STATION_LONGITUDE];

                    byte[] MS_STATION_IS_ACTIVE = new byte[SIZE_MS_STATION_IS_ACTIVE];

                    currByteDone += inputStream.read(MS_ID, 0, MS_ID.length);
                    currByteDone += inputStream.read(MS_LINE_NAME_HN, 0, MS_LINE_NAME_HN.length);
                    currByteDone += inputStream.read(MS_LINE_NAME_TL, 0, MS_LINE_NAME_TL.length);
                    currByteDone += inputStream.read(MS_LINE_NAME, 0, MS_LINE_NAME.length);

                    currByteDone += inputStream.read(MS_LINE_COLOR_CODE, 0, MS_LINE_COLOR_CODE.length);
                    currByteDone += inputStream.read(MS_STATION_SEQUENCE, 0, MS_STATION_SEQUENCE.length);
                    currByteDone += inputStream.read(MS_STATION_CODE, 0, MS_STATION_CODE.length);
                    currByteDone += inputStream.read(MS_STATION_NAME_HN, 0, MS_STATION_NAME_HN.length);
                    currByteDone += inputStream.read(MS_STATION_NAME_TL, 0, MS_STATION_NAME_TL.length);
                    currByteDone += inputStream.read(MS_STATION_NAME, 0, MS_STATION_NAME.length);
                    currByteDone += inputStream.read(MS_STATION_IS_JUNCTION, 0, MS_STATION_IS_JUNCTION.length);
                    currByteDone += inputStream.read(MS_STATION_CONNECTED_LINE_NAME, 0, MS_STATION_CONNECTED_LINE_NAME.length);
                    currByteDone += inputStream.read(MS_STATION_LATITUDE, 0, MS_STATION_LATITUDE.length);
                    currByteDone += inputStream.read(MS_STATION_LONGITUDE, 0, MS_STATION_LONGITUDE.length);

                    currByteDone += inputStream.read(MS_STATION_IS_ACTIVE, 0, MS_STATION_IS_ACTIVE.length);

                    byte[] MS_STATION_CODE_DECODED = Decode(MS_STATION_CODE);
                    byte[] MS_STATION_SEQUENCE_DECODED = Decode(MS_STATION_SEQUENCE);
                    byte[] MS_LINE_NAME_DECODED = Decode(MS_LINE_NAME);
                    byte[] MS_LINE_COLOR_CODE_DECODED = Decode(MS_LINE_COLOR_CODE);
                    byte[] MS_LINE_NAME_HN_DECODED = Decode(MS_LINE_NAME_HN);
                    byte[] MS_LINE_NAME_TL_DECODED = Decode(MS_LINE_NAME_TL);
                    byte[] MS_STATION_CONNECTED_LINE_NAME_DECODED = Decode(MS_STATION_CONNECTED_LINE_NAME);

                    byte[] MS_STATION_NAME_DECODED = Decode(MS_STATION_NAME);
                    byte[] MS_STATION_NAME_HN_DECODED = Decode(MS_STATION_NAME_HN);
                    byte[] MS_STATION_NAME_TL_DECODED = Decode(MS_STATION_NAME_TL);

                    // The ID and coordinates are read straight from their raw bytes, while each
                    // string is converted from its trimmed copy.
                    short MS_ID_SHORT = ByteBuffer.wrap(MS_ID).order(ByteOrder.LITTLE_ENDIAN).getShort();
                    String MS_LINE_NAME_STR = GetString(MS_LINE_NAME_DECODED);
                    String MS_LINE_COLOR_CODE_STR = GetString(MS_LINE_COLOR_CODE_DECODED);
                    String MS_LINE_NAME_HN_STR = GetString(MS_LINE_NAME_HN_DECODED);
                    String MS_LINE_NAME_TL_STR = GetString(MS_LINE_NAME_TL_DECODED);
                    String MS_STATION_CODE_STR = GetString(MS_STATION_CODE_DECODED);
                    String MS_STATION_SEQUENCE_STR = GetString(MS_STATION_SEQUENCE_DECODED);

                    String MS_STATION_NAME_STR = GetString(MS_STATION_NAME_DECODED);
                    String MS_STATION_NAME_HN_STR = GetString(MS_STATION_NAME_HN_DECODED);
                    String MS_STATION_NAME_TL_STR = GetString(MS_STATION_NAME_TL_DECODED);

                    // Both flags are tested on the raw byte, without inversion, and any non-zero
                    // value means true.
                    Boolean MS_STATION_IS_JUNCTION_BOOL = MS_STATION_IS_JUNCTION[0] != 0;
                    String MS_STATION_CONNECTED_LINE_NAME_STR = GetString(MS_STATION_CONNECTED_LINE_NAME_DECODED);

                    double MS_STATION_LATITUDE_DOUBLE = ByteBuffer.wrap(MS_STATION_LATITUDE).order(ByteOrder.LITTLE_ENDIAN).getDouble();
                    double MS_STATION_LONGITUDE_DOUBLE = ByteBuffer.wrap(MS_STATION_LONGITUDE).order(ByteOrder.LITTLE_ENDIAN).getDouble();

                    Boolean MS_STATION_IS_ACTIVE_BOOL = MS_STATION_IS_ACTIVE[0] != 0;

                    // Only active stations are stored. Both maps are keyed by station code, so a
                    // repeated code replaces the earlier entry. The station list keeps just the
                    // name, while the station map keeps the full object that DBHelper reads.
                    if (MS_STATION_IS_ACTIVE_BOOL) {
                        Stations metroStation = new Stations(MS_ID_SHORT, MS_LINE_NAME_STR, MS_LINE_COLOR_CODE_STR, MS_LINE_NAME_HN_STR, MS_LINE_NAME_TL_STR, MS_STATION_CODE_STR, MS_STATION_SEQUENCE_STR, MS_STATION_NAME_STR, MS_STATION_NAME_HN_STR, MS_STATION_NAME_TL_STR, MS_STATION_IS_JUNCTION_BOOL, MS_STATION_CONNECTED_LINE_NAME_STR, MS_STATION_LATITUDE_DOUBLE, MS_STATION_LONGITUDE_DOUBLE, MS_STATION_IS_ACTIVE_BOOL);
                        FendeLorDB fendeLorDB = AppConstants.DB;
                        fendeLorDB.getStationsList().put(MS_STATION_CODE_STR, MS_STATION_NAME_STR);
                        fendeLorDB.getStations().put(MS_STATION_CODE_STR, metroStation);
                    }

                }

                // Each fare row is a 4-byte code followed by SIZE_HEADER_FARES_SIZE little-endian
                // shorts, joined with '|' in column order. For example, fares 10, 15 and 20 become
                // "10|15|20", the form that DBHelper.getFare splits.
                while (currByteDone < SIZE_PRESENT_FARES) {
                    byte[] MS_STATION_FARES_CODE_BYTE = new byte[SIZE_FARE_CODE];

                    currByteDone += inputStream.read(MS_STATION_FARES_CODE_BYTE, 0, MS_STATION_FARES_CODE_BYTE.length);

                    StringBuilder sb = new StringBuilder();

                    // The header value sets the number of columns in every row; a zero or negative
                    // value leaves the row string empty.
                    for (int j = 0; j < SIZE_HEADER_FARES_SIZE; j++) {
                        byte[] MS_STATION_FARE_BYTE = new byte[2];
                        currByteDone += inputStream.read(MS_STATION_FARE_BYTE, 0, MS_STATION_FARE_BYTE.length);
                        short FARE_VALUE_SHORT = ByteBuffer.wrap(MS_STATION_FARE_BYTE).order(ByteOrder.LITTLE_ENDIAN).getShort();

                        if (j == 0) {
                            sb.append(FARE_VALUE_SHORT);
                        } else {
                            sb.append("|" + FARE_VALUE_SHORT);
                        }
                    }

                    // The code is converted after its fares are read, and the row is stored under
                    // the converted code, replacing any earlier row with the same code.
                    byte[] MS_STATION_FARE_CODE_DECODED = Decode(MS_STATION_FARES_CODE_BYTE);
                    String MS_STATION_FARE_CODE_STR = GetString(MS_STATION_FARE_CODE_DECODED);

                    AppConstants.DB.getFares().put(MS_STATION_FARE_CODE_STR, sb.toString());
                }

                // The final block is requested in a single read and converted without Decode, so
                // the whole buffer, including any trailing zero bytes, is inverted and decoded.
                // The result becomes the buffer map that DBHelper.getDiagram returns.
                byte[] IBT_IMAGE_DATA_BASE64 = new byte[SIZE_IBT_IMAGE_DATA_BASE64];
                currByteDone += inputStream.read(IBT_IMAGE_DATA_BASE64, 0, IBT_IMAGE_DATA_BASE64.length);

                String IBT_IMAGE_DATA_BASE64_STR = GetString(IBT_IMAGE_DATA_BASE64);
                AppConstants.DB.setBufferMap(IBT_IMAGE_DATA_BASE64_STR);

                inputStream.close();
            }

            inputStream.close();
        } catch (IOException e) {} finally {
            if(inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {

                }
            }
        }



    }
}
