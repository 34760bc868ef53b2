package app;

/**
 * Hex colours without the leading "#"; Tag picks one of the first 18 at random.
 */
public class ColorPalette {

    public static final String[] colors = {
            "F44336", "E91E63", "9C27B0", "673AB7", "3F51B5", "2196F3",
            "03A9F4", "00BCD4", "009688", "4CAF50", "8BC34A", "CDDC39",
            "FFEB3B", "FFC107", "FF9800", "FF5722", "795548", "607D8B"
    };
}
