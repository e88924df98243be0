/*
 * Reads an asset of big-endian 4-byte floats into a rowCount by columnCount array, filling the
 * rows in order.
 */
package app.lorvaza;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FloatMatrixLoader {
    public float[][] data;
    public int rowCount;
    public int columnCount;
    public AssetManager assets;

    public void loadAssetFloats(Context context, String fileName, int stride) {
        assets = context.getAssets();
        try (InputStream is = assets.open(fileName);
             DataInputStream dis = new DataInputStream(is)) {
            int fileSize = dis.available();
            columnCount = stride;
            // For example, 4000 bytes with stride 10 gives 100 rows; bytes that cannot fill a
            // whole row are left unread. A stride of 0 throws ArithmeticException.
            rowCount = fileSize / (4 * columnCount);
            data = new float[rowCount][columnCount];
            // After the last value, i reaches columnCount, row becomes rowCount, and the
            // EOFException below ends the loop. A short file also ends it through readFloat, which
            // leaves the unread cells at 0.
            for (int i = 0, row = 0; row < rowCount ; i++) {
                if (i >= columnCount) {
                    row++;
                    i = 0;
                }
                if (row >= rowCount) {
                    throw new EOFException();
                }
                data[row][i] = dis.readFloat();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (EOFException e) {
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
