/*
 * A tag record with a name, a display color, optional icon and image URIs, string labels,
 * key/value Pair items and two flags. Equality and hashing depend only on id, while sorting uses
 * name.
 */
package app.model;

import android.graphics.Color;
import android.net.Uri;

import app.ColorPalette;
import app.util.TextUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Tag implements Comparable {
    public final long id;
    public String name;
    public List<String> labels = new ArrayList();
    public List<Pair> items = new ArrayList();
    public boolean flagged;
    public boolean selected;
    public int color = -16776961;
    public Uri iconUri;
    public Uri imageUri;
    
        public Tag(long id) {
        this.id = id;
        // Replaces the field default with a random palette color. nextInt(18) picks an index from
        // 0 to 17, so ColorPalette.colors needs at least 18 entries, each a hex string without the
        // leading #.
        this.color = Color.parseColor(TextUtil.start("#").append(ColorPalette.colors[new Random().nextInt(18)]).toString());
    }
    
        public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || Tag.class != o.getClass() || this.id != ((Tag) o).id) {
            return false;
        }
        return true;
    }
    
        public int hashCode() {
        // Folds the 64-bit id into 32 bits, consistent with equals, which compares only id. For
        // example, id 0x100000002 gives 1 ^ 2 = 3.
        return (int) (this.id ^ (this.id >>> 32));
    }
    
        public int compareTo(Object obj) {
        Tag tag = (Tag) obj;
        // A null name sorts before any other name.
        return (this.name != null && tag.name != null) ? this.name.compareTo(tag.name) : this.name == tag.name ? 0 : this.name == null ? -1 : 1;
    }
}
