package com.lanvovel.nf2sl.service.validation;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.lang3.StringUtils;

/**
 * Class for storing feeds collected with same ip address.
 * For threat feeds each IP address can belong to several source feeds.
 *
 */
public class Feed {
    /**
     * Used both to split input strings and to join the output, so getFeeds() returns text in the
     * same format that add() accepts.
     */
    protected static final char SEPARATOR = ';';

    private final String feed;
    /**
     * Convert to TreeSet when add() called for the first time,
     * maintains alphabetical order of names.
     */
    private Set<String> feedSet;

    /**
     * Creates instance of Feed class.
     *
     * @param feeds String of feeds separated by ';', in case of first occurrence of IP address it contains single feed name.
     */
    public Feed(String feeds) {
        // Kept exactly as given and not split until add() is first called, so a never-merged
        // instance returns this same string.
        this.feed = feeds;
    }

    /**
     * Adds to already existing set feeds list separated by ';'.
     * TreeSet is used to maintain feeds in alphabetical order
     *
     * @param feeds String of feeds separated by ';'
     */
    public void add(String feeds) {
        if (feedSet == null) {
            // convert to TreeSet when add() called for the first time
            feedSet = new TreeSet<String>();
            // The constructor string must go into the set before the new feeds are added, or the
            // first feed name would be lost from the result.
            addAll(feedSet, this.feed);
        }
        addAll(feedSet, feeds);
    }

    /**
     * If instance contains single feed name returns it,
     * in other cases joins set of feed names using ';' as separator.
     *
     * @return feed names, in case when single feed name used in this instance will be returned the same String which was used to construct this object.
     */
    public String getFeeds() {
        // A set of one name still returns the constructor string unchanged. For example, "a"
        // followed by add("a") gives "a".
        return feedSet == null || feedSet.size() == 1 ? feed : concat(feedSet);
    }

    /**
     * Adds to set values from provided feeds string, separated by ';'
     *
     * @param strSet Set for updates in alphabetical order
     * @param str	 String of feeds separated by ';'
     */
    protected static void addAll(Set<String> strSet, String str) {
        // StringUtils.split skips empty tokens, so "a;;b" adds only "a" and "b". Repeated names
        // collapse in the set.
        strSet.addAll(Arrays.asList(StringUtils.split(str, SEPARATOR)));
    }

    /**
     * Returns concatenation of provided String Set, separated by ';'
     *
     * @param strSet Set of strings
     * @return concatenation of provided String Set, separated by ';', or null for an empty set
     */
    protected static String concat(Set<String> strSet) {
        StringBuilder buf = new StringBuilder();
        for (String f : strSet) {
            buf.append(f).append(SEPARATOR);
        }
        // Drops the trailing separator. For example, {"a","b"} builds "a;b;" and returns "a;b".
        return buf.length() > 0 ? buf.substring(0, buf.length() - 1) : null;
    }
}
