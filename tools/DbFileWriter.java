/*
 * Reads the pipe-separated table into two static lists, one of lines and one of stations. It then
 * fills one large little-endian buffer in a fixed order: header, line records, station records,
 * the full fare matrix and the padded diagram, and it saves only the part that was used. Fares
 * come from network distances: neighbouring codes in each line's list are joined by their
 * haversine length, Floyd-Warshall gives every other pair, and each distance goes through the fare
 * chart. ReadTable has to run first, because every later step reads the shared lists.
 */
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Writes the metro data file that DbFileReader reads, from the text table metro_data.txt.
 * Run from the project's root:
 * java tools/DbFileWriter.java tools/metro_data.txt src/main/assets/db.dat
 *
 * Layout: nine little-endian shorts, then the line records (202 bytes), the station records
 * (287 bytes), one fare row per station (its code, then one short per station, in row order),
 * and last the network diagram as base64 text padded with spaces to 157352 bytes. Text fields
 * are their UTF-8 bytes, each XOR 0xFF, then zero bytes to the field's width.
 */
public class DbFileWriter {
    /**
     * Exactly this many bytes are written for the diagram whatever its encoded length: shorter
     * text is padded with spaces and longer text is cut at this width.
     */
    private static final int SIZE_IBT_IMAGE_DATA_BASE64 = 157352;

    /**
     * The fare chart: a distance along the network up to FARE_LIMITS_KM[i] costs FARES[i];
     * beyond the last limit the last fare applies.
     */
    private static final double[] FARE_LIMITS_KM = {2, 4, 6, 8, 10, 14, 18, 22, 26};
    /**
     * FARES has one entry more than FARE_LIMITS_KM, and Fare falls back to its last, 60, past 26
     * km. Example: 5.0 km is past 2 and 4 and within 6, index 2, so 25.
     */
    private static final short[] FARES = {10, 15, 25, 30, 35, 40, 45, 50, 55, 60};

    /**
     * One LINE row of the table. The order of stationCodes sets each station's position number and
     * which stations are neighbours in the network.
     */
    static class Line {
        short id;
        String color, details, line, name, nameHN, nameTL, colorCode;
        List<String> stationCodes;
    }

    /**
     * One station row. id is its 1-based place among the station rows, and lineName holds a line's
     * color, which LineNamed matches.
     */
    static class Station {
        short id;
        String code, name, nameHN, nameTL, lineName;
        double latitude, longitude;
        boolean active;
    }

    /**
     * Filled once by ReadTable. Their order is the order records are written in and also the row
     * and column order of the fare matrix.
     */
    private static final List<Line> lines = new ArrayList<>();
    private static final List<Station> stations = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        ReadTable(args[0]);
        // 2,000,000 bytes is a fixed ceiling; writing past it throws BufferOverflowException.
        ByteBuffer out = ByteBuffer.allocate(2_000_000).order(ByteOrder.LITTLE_ENDIAN);
        // The diagram is made before the header because its PNG length goes into the header.
        byte[] diagram = DiagramPng();

        // Header. DbFileReader takes the line count from the 3rd short, the station count from
        // the 5th and the fare row count from the 7th; the others hold what their names say
        // where it fits a short, else 0.
        out.putShort((short) stations.size());          // STATIONS_NUMBER
        out.putShort((short) lines.size());             // LINES_NUMBER
        out.putShort((short) lines.size());             // STATIONS_SIZE, read as the line count
        out.putShort((short) (lines.size() * 202));     // LINES_SIZE
        out.putShort((short) stations.size());          // FARES_NUMBER, read as the station count
        out.putShort((short) 0);                        // SIZE: the file's size, past a short
        out.putShort((short) stations.size());          // FARES_SIZE: fare rows, and fares per row
        // A length above 32767 would turn negative in the cast; a one-color 64 by 64 PNG stays far
        // below that.
        out.putShort((short) diagram.length);           // IBT_IMAGE_SIZE
        out.putShort((short) 0);                        // IBT_IMAGE_DATA_BASE64_SIZE, past a short

        // Each record is 2 + 5 + 20 + 132 + 33 + 10 = 202 bytes, the size LINES_SIZE multiplies
        // by.
        for (Line line : lines) {
            out.putShort(line.id);
            PutText(out, line.color, 5);
            PutText(out, line.details, 20);
            // The joined codes must fit in 132 bytes; for example, 30 three-letter codes with 29
            // commas take 119.
            PutText(out, String.join(",", line.stationCodes), 132);
            PutText(out, line.line, 33);
            PutText(out, line.name, 10);
        }

        // The fields add up to the 287 bytes: 2 + 33 + 33 + 6 + 7 + 5 + 4 + 69 + 75 + 24 + 1 + 11
        // + 8 + 8 + 1.
        for (Station station : stations) {
            // The station's own line gives the line names, color and color code. A lineName that
            // matches no line's color stops the run with IllegalArgumentException.
            Line line = LineNamed(station.lineName);
            // Holds the colors of every line whose list contains this station, in line order. More
            // than one sets the interchange byte written below.
            List<String> connected = new ArrayList<>();
            for (Line l : lines) {
                if (l.stationCodes.contains(station.code)) {
                    connected.add(l.color);
                }
            }
            out.putShort(station.id);
            PutText(out, line.nameHN, 33);
            PutText(out, line.nameTL, 33);
            PutText(out, line.color, 6);
            PutText(out, line.colorCode, 7);
            // The 1-based position on its own line; a station missing from that line's list gets
            // indexOf -1 and so is written as "0".
            PutText(out, String.valueOf(line.stationCodes.indexOf(station.code) + 1), 5);
            PutText(out, station.code, 4);
            PutText(out, station.nameHN, 69);
            PutText(out, station.nameTL, 75);
            PutText(out, station.name, 24);
            out.put((byte) (connected.size() > 1 ? 1 : 0));
            // 11 bytes hold, for example, two five-byte colors and the comma between them.
            PutText(out, String.join(",", connected), 11);
            out.putDouble(station.latitude);
            out.putDouble(station.longitude);
            out.put((byte) (station.active ? 1 : 0));
        }

        // Rows and columns follow the stations list, the same order the fare rows are written in,
        // so row i, column j is the fare from station i to station j.
        double[][] distances = NetworkDistances();
        for (int from = 0; from < stations.size(); from++) {
            PutText(out, stations.get(from).code, 4);
            for (int to = 0; to < stations.size(); to++) {
                // A station to itself costs 0, not the chart's 10 for zero distance. A pair with
                // no path has infinite distance, passes every limit and gets 60.
                out.putShort(from == to ? 0 : Fare(distances[from][to]));
            }
        }

        byte[] base64 = Base64.getEncoder().encode(diagram);
        for (int i = 0; i < SIZE_IBT_IMAGE_DATA_BASE64; i++) {
            // Padding here is spaces XOR 0xFF, not zero bytes as in the text fields.
            out.put((byte) ((i < base64.length ? base64[i] : ' ') ^ 0xFF));
        }

        // Only the bytes up to position are saved, not the whole buffer.
        Files.write(Paths.get(args[1]), Arrays.copyOf(out.array(), out.position()));
    }

    private static void ReadTable(String path) throws IOException {
        for (String row : Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8)) {
            // Blank rows and rows starting with # are skipped. A row whose first field is LINE
            // becomes a line, and every other row becomes a station.
            if (row.trim().isEmpty() || row.startsWith("#")) {
                continue;
            }
            // split drops trailing empty fields, so a row with too few fields, or with an empty
            // last column, throws ArrayIndexOutOfBoundsException below.
            String[] f = row.split("\\|");
            if (f[0].equals("LINE")) {
                Line line = new Line();
                line.id = Short.parseShort(f[1]);
                line.color = f[2];
                line.details = f[3];
                line.line = f[4];
                line.name = f[5];
                line.nameHN = f[6];
                line.nameTL = f[7];
                line.colorCode = f[8];
                // Arrays.asList gives a fixed-size list that keeps the row's stop order.
                line.stationCodes = Arrays.asList(f[9].split(","));
                lines.add(line);
            } else {
                Station station = new Station();
                // ids count from 1 over station rows only, wherever the LINE rows fall between
                // them.
                station.id = (short) (stations.size() + 1);
                station.code = f[0];
                station.name = f[1];
                station.nameHN = f[2];
                station.nameTL = f[3];
                station.lineName = f[4];
                station.latitude = Double.parseDouble(f[5]);
                station.longitude = Double.parseDouble(f[6]);
                // Only the exact text 1 marks a station active.
                station.active = f[7].equals("1");
                stations.add(station);
            }
        }
    }

    /**
     * Takes the first line with that color; stations refer to their line this way.
     */
    private static Line LineNamed(String color) {
        for (Line line : lines) {
            if (line.color.equals(color)) {
                return line;
            }
        }
        throw new IllegalArgumentException("No line " + color);
    }

    /**
     * The width is counted in UTF-8 bytes, not characters: a Telugu or Devanagari letter takes 3
     * bytes, so 33 bytes hold 11 such letters.
     */
    private static void PutText(ByteBuffer out, String text, int width) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        if (bytes.length > width) {
            throw new IllegalArgumentException("\"" + text + "\" is longer than " + width + " bytes");
        }
        for (int i = 0; i < width; i++) {
            // A zero in the padding cannot be mistaken for text: a text byte becomes 0 only from
            // 0xFF, which never occurs in UTF-8.
            out.put(i < bytes.length ? (byte) (bytes[i] ^ 0xFF) : 0);
        }
    }

    /**
     * Limits are inclusive: exactly 2.0 km costs 10 and 2.01 km costs 15. Infinity passes every
     * limit, so the loop ends and the last fare applies.
     */
    private static short Fare(double distanceKm) {
        for (int i = 0; i < FARE_LIMITS_KM.length; i++) {
            if (distanceKm <= FARE_LIMITS_KM[i]) {
                return FARES[i];
            }
        }
        return FARES[FARES.length - 1];
    }

    /**
     * Shortest distances along the lines between every two stations (Floyd-Warshall), each hop
     * measured by the haversine formula.
     */
    private static double[][] NetworkDistances() {
        // LinkedHashMap keeps table order, so each code maps to its station's index in the list.
        Map<String, Integer> index = new LinkedHashMap<>();
        for (Station station : stations) {
            index.put(station.code, index.size());
        }
        int n = stations.size();
        double[][] d = new double[n][n];
        for (int i = 0; i < n; i++) {
            // Infinity means no known link; each station is 0 from itself.
            Arrays.fill(d[i], Double.POSITIVE_INFINITY);
            d[i][i] = 0;
        }
        for (Line line : lines) {
            // Only codes next to each other in a line's list are joined, so the list must run in
            // stop order. A code that no station row has makes index.get return null, and unboxing
            // it throws NullPointerException.
            for (int i = 0; i + 1 < line.stationCodes.size(); i++) {
                int a = index.get(line.stationCodes.get(i));
                int b = index.get(line.stationCodes.get(i + 1));
                // Links are symmetric, and a pair listed on two lines is just set twice to the
                // same length.
                d[a][b] = d[b][a] = Haversine(stations.get(a), stations.get(b));
            }
        }
        // k must be the outer loop: after round k, d[i][j] is the shortest path whose stops are
        // among the first k+1 stations. Example: with A to B 1 km and B to C 2 km, d[A][C] becomes
        // 3 in B's round.
        for (int k = 0; k < n; k++) {
            for (int i = 0; i < n; i++) {
                for (int j = 0; j < n; j++) {
                    // Infinity plus any length stays infinity, so pairs with no path stay
                    // unreachable.
                    d[i][j] = Math.min(d[i][j], d[i][k] + d[k][j]);
                }
            }
        }
        return d;
    }

    /**
     * Gives the great-circle length in km on a sphere of radius 6371, straight between two
     * stations rather than along the track. Example: 0.01 degree of latitude is about 1.11 km.
     */
    private static double Haversine(Station a, Station b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLon = Math.toRadians(b.longitude - a.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLon / 2), 2);
        // The atan2 form stays accurate for the short hops between neighbouring stations.
        return 6371.0 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    /**
     * A plain placeholder for the network diagram: one solid shape.
     */
    private static byte[] DiagramPng() throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x1976D2));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The PNG is kept in memory because both its length and its base64 text are written.
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }
}
