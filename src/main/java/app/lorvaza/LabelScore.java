package app.lorvaza;

import java.io.Serializable;

/**
 * Holds name, tag and score; toString joins them with single spaces.
 */
public class LabelScore implements Serializable {
    public String name;
    public String tag;
    public float score;

    public LabelScore(String name, String tag, float score) {
        this.name = name;
        this.tag = tag;
        this.score = score;
    }

    @Override
    public String toString(){
        return name + " " + tag + " " + score;
    }
}
