/*
 * Finds several alternative metro routes between two station codes. The constructor turns the line
 * arrays into an undirected station graph that records, for each edge, which lines serve it.
 * findShortestPath then runs a k-shortest-paths loop, calling the breadth-first ShortestPath once
 * for the first route and once per spur. Finally it passes each route to MarkLineChanges to star
 * the interchanges. One instance is shared per line array, and its graph never changes after
 * construction, so repeated searches reuse it.
 */
package com.fendelor.metrotrains.hyderabadcitymetro.Core.Invent;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Route search over metro lines given as arrays of station codes in line order. Neighbours in a
 * line are one stop apart, and a code in two lines is an interchange.
 */
public class IntermediateSearchUtil {
    /**
     * The cached instance, replaced whenever getInstance receives a different array.
     */
    private static IntermediateSearchUtil instance;

    private final String[][] lines;
    /**
     * Each station's neighbours, each with the indexes of the lines that join the two.
     */
    private final Map<String, Map<String, Set<Integer>>> network = new LinkedHashMap<>();

    /**
     * Each adjacent pair is joined in both directions, so the graph is undirected. A pair that
     * appears on two lines gets both line indexes in its set. A line with a single code adds no
     * edge, so that station stays out of network and searches from it return empty.
     */
    private IntermediateSearchUtil(String[][] lines) {
        this.lines = lines;
        for (int l = 0; l < lines.length; l++) {
            for (int i = 0; i + 1 < lines[l].length; i++) {
                Join(lines[l][i], lines[l][i + 1], l);
                Join(lines[l][i + 1], lines[l][i], l);
            }
        }
    }

    public static synchronized IntermediateSearchUtil getInstance(String[][] lines) {
        // Compares array identity, not contents. A new array with the same codes still rebuilds
        // the graph, while edits made inside the cached array after construction are not seen.
        if (instance == null || instance.lines != lines) {
            instance = new IntermediateSearchUtil(lines);
        }
        return instance;
    }

    /**
     * LinkedHashMap keeps neighbours in insertion order, which fixes the order BFS tries them and
     * so which of two equally short routes is found first. For example, E gets B before F, so E to
     * G returns [E, B*, C, D*, G] ahead of [E, F, C*, D*, G].
     */
    private void Join(String from, String to, int line) {
        if (!network.containsKey(from)) {
            network.put(from, new LinkedHashMap<String, Set<Integer>>());
        }
        if (!network.get(from).containsKey(to)) {
            network.get(from).put(to, new HashSet<Integer>());
        }
        network.get(from).get(to).add(line);
    }

    /**
     * Returns up to count different paths from one code to the other that visit no station twice,
     * fewest stations first (Yen's method), each as the toString of its list of codes. A trailing
     * "*" marks each station where the path leaves one line for another. Empty when either code
     * is on no line.
     */
    public List<String> findShortestPath(String from, String to, int count) {
        List<String> result = new ArrayList<>();
        // Both ends must be graph keys, since ShortestPath reads network.get for every station it
        // dequeues.
        if (!network.containsKey(from) || !network.containsKey(to)) {
            return result;
        }
        List<List<String>> found = new ArrayList<>();
        List<List<String>> candidates = new ArrayList<>();
        // When from equals to, this is the one-element path and the loop below adds nothing, so
        // the result is just that station.
        List<String> shortest = ShortestPath(from, to, new HashSet<String>(), new HashSet<String>());
        if (shortest != null) {
            found.add(shortest);
        }
        // The loop is entered only when a first route exists. A count of 1 or less still returns
        // that one route.
        while (!found.isEmpty() && found.size() < count) {
            List<String> last = found.get(found.size() - 1);
            for (int i = 0; i + 1 < last.size(); i++) {
                // The root is the first i+1 stations of the latest route. The spur must leave the
                // root's last station by an edge that no found route sharing this root has already
                // used.
                List<String> root = last.subList(0, i + 1);
                Set<String> removedEdges = new HashSet<>();
                for (List<String> path : found) {
                    if (path.size() > i + 1 && path.subList(0, i + 1).equals(root)) {
                        removedEdges.add(path.get(i) + ">" + path.get(i + 1));
                    }
                }
                // The root's earlier stations are barred so the candidate can't revisit them, but
                // the spur's start, last.get(i), stays allowed. Example with the test lines, route
                // [A, B, C, D] and i = 1: edge B>C and station A are removed, the spur B, E, F, C,
                // D is found, and the candidate becomes [A, B, E, F, C, D].
                Set<String> removedStations = new HashSet<>(root.subList(0, i));
                List<String> spur = ShortestPath(last.get(i), to, removedStations, removedEdges);
                if (spur != null) {
                    List<String> candidate = new ArrayList<>(root.subList(0, i));
                    candidate.addAll(spur);
                    // Duplicates are dropped because different roots can yield the same whole
                    // route.
                    if (!candidates.contains(candidate) && !found.contains(candidate)) {
                        candidates.add(candidate);
                    }
                }
            }
            if (candidates.isEmpty()) {
                break;
            }
            // Picks the candidate with the fewest stations; the strict < keeps the earliest-added
            // one among equal lengths. Candidates not picked wait for later rounds.
            List<String> next = candidates.get(0);
            for (List<String> candidate : candidates) {
                if (candidate.size() < next.size()) {
                    next = candidate;
                }
            }
            candidates.remove(next);
            found.add(next);
        }
        for (List<String> path : found) {
            // Stars are added only here, so the search itself compares plain codes.
            result.add(MarkLineChanges(path).toString());
        }
        return result;
    }

    /**
     * Breadth-first search that leaves out the given stations and directed edges ("A>B"); null
     * when the end can't be reached.
     */
    private List<String> ShortestPath(String from, String to, Set<String> removedStations, Set<String> removedEdges) {
        Map<String, String> previous = new HashMap<>();
        // previous doubles as the visited set. The start maps to null, which ends the walk back
        // from the end.
        previous.put(from, null);
        ArrayDeque<String> queue = new ArrayDeque<>();
        queue.add(from);
        while (!queue.isEmpty()) {
            String station = queue.poll();
            if (station.equals(to)) {
                List<String> path = new ArrayList<>();
                for (String s = to; s != null; s = previous.get(s)) {
                    path.add(s);
                }
                Collections.reverse(path);
                return path;
            }
            for (String neighbour : network.get(station).keySet()) {
                // removedStations is checked only for neighbours, so the start itself is never
                // excluded.
                if (!previous.containsKey(neighbour) && !removedStations.contains(neighbour)
                        && !removedEdges.contains(station + ">" + neighbour)) {
                    previous.put(neighbour, station);
                    queue.add(neighbour);
                }
            }
        }
        return null;
    }

    /**
     * Follows the path on as few lines as it can, and stars each station where no line that
     * brought it there goes on to the next station.
     */
    private List<String> MarkLineChanges(List<String> path) {
        List<String> marked = new ArrayList<>(path);
        // A path of two stations or fewer has no middle station where a change could happen.
        if (path.size() < 3) {
            return marked;
        }
        // Starts with every line serving the first edge and narrows that set while the next edge
        // shares a line. A change is starred only when none of the lines carried so far continues.
        // Example: on [A, B, E, F, C, D], A>B is {0} and B>E is {1}, so B is starred; E>F and F>C
        // stay on {1}; C>D is {0}, so C is starred.
        Set<Integer> currentLines = new HashSet<>(network.get(path.get(0)).get(path.get(1)));
        for (int i = 1; i + 1 < path.size(); i++) {
            Set<Integer> nextLines = network.get(path.get(i)).get(path.get(i + 1));
            Set<Integer> common = new HashSet<>(currentLines);
            common.retainAll(nextLines);
            if (common.isEmpty()) {
                marked.set(i, path.get(i) + "*");
                currentLines = new HashSet<>(nextLines);
            } else {
                currentLines = common;
            }
        }
        return marked;
    }
}
