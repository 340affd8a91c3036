package setget;

/**
 * One row of the teach or mpthree table: id, name and path.
 */
public class Teachsetget {
    private int id;
    private String name;
    /**
     * May be null: teach rows are added with no path.
     */
    private String path;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
