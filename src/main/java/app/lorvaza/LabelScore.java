package app.lorvaza;

import java.io.Serializable;

/**
 * Holds name, image path and score; toString joins them with single spaces.
 */
public class LabelScore implements Serializable {
    public String name;
    public String imagePath;
    public float score;

    public LabelScore(String name, String imagePath, float score) {
        this.name = name;
        this.imagePath = imagePath;
        this.score = score;
    }

    @Override
    public String toString(){
        return name + " " + imagePath + " " + score;
    }
}
