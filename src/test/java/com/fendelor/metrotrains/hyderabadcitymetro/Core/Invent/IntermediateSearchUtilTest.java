/*
 * Runs the route search on a seven-station network with a loop and checks the routes, their order
 * and their stars.
 */
package com.fendelor.metrotrains.hyderabadcitymetro.Core.Invent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

public class IntermediateSearchUtilTest {
    /**
     * Line 0 runs A-B-C-D, line 1 makes a loop B-E-F-C beside it, and line 2 runs D-G. A path may
     * take the loop, changing line at B and at C.
     */
    private static final String[][] LINES = {{"A", "B", "C", "D"}, {"B", "E", "F", "C"}, {"D", "G"}};

    @Test
    public void findsUpToCountPathsFewestStationsFirstWithStarsWhereTheLineChanges() {
        IntermediateSearchUtil search = IntermediateSearchUtil.getInstance(LINES);
        // A to D yields only two routes although three are asked for, because the loop is the only
        // alternative.
        assertEquals(Arrays.asList("[A, B, C, D]", "[A, B*, E, F, C*, D]"), search.findShortestPath("A", "D", 3));
        assertEquals(Arrays.asList("[A, B, C, D]"), search.findShortestPath("A", "D", 1));
        // E to G ties at five stations. E's neighbour B was joined before F, so the route through
        // B comes first.
        assertEquals(Arrays.asList("[E, B*, C, D*, G]", "[E, F, C*, D*, G]"), search.findShortestPath("E", "G", 3));
        assertEquals(Arrays.asList("[C, B, A]", "[C, F, E, B*, A]"), search.findShortestPath("C", "A", 2));
        // An unknown code at either end gives an empty list.
        assertTrue(search.findShortestPath("A", "X", 3).isEmpty());
        assertTrue(search.findShortestPath("X", "A", 3).isEmpty());
    }
}
