// Stand-in for the Bukkit API: an objective, shown with its title and its entries by score, the highest on top.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Objective {

    private final Map<String, Score> scores = new LinkedHashMap<>();
    private String displayName;
    private DisplaySlot displaySlot;

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public DisplaySlot getDisplaySlot() {
        return displaySlot;
    }

    public void setDisplaySlot(DisplaySlot displaySlot) {
        this.displaySlot = displaySlot;
    }

    /** One score an entry: an entry asked for again gets the same score. */
    public Score getScore(String entry) {
        Score score = scores.get(entry);
        if (score == null) {
            score = new Score();
            scores.put(entry, score);
        }
        return score;
    }

    @Override
    public String toString() {
        List<String> entries = new ArrayList<>(scores.keySet());
        entries.sort((a, b) -> Integer.compare(scores.get(b).getScore(), scores.get(a).getScore()));
        return displayName + " | " + String.join(" | ", entries);
    }
}
