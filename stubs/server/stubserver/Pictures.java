/*
 * Stands in for the picture side of the app's HTTP server (NetApi.baseUrl): the placeholder
 * pictures that the seed content points at, and the captcha pictures of the ?do=register flow.
 * Both are drawn here with java.awt.image and written as PNG; the captcha's digits are drawn from
 * a small built-in pixel font, so no system font is needed.
 */
package stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Random;

import javax.imageio.ImageIO;

final class Pictures {

    /** 5x7 pixel glyphs of the digits 0 to 9, one string of five bits per row. */
    private static final String[][] DIGITS = {
            {"01110", "10001", "10011", "10101", "11001", "10001", "01110"},
            {"00100", "01100", "00100", "00100", "00100", "00100", "01110"},
            {"01110", "10001", "00001", "00010", "00100", "01000", "11111"},
            {"11110", "00001", "00001", "01110", "00001", "00001", "11110"},
            {"00010", "00110", "01010", "10010", "11111", "00010", "00010"},
            {"11111", "10000", "11110", "00001", "00001", "10001", "01110"},
            {"00110", "01000", "10000", "11110", "10001", "10001", "01110"},
            {"11111", "00001", "00010", "00100", "01000", "01000", "01000"},
            {"01110", "10001", "10001", "01110", "10001", "10001", "01110"},
            {"01110", "10001", "10001", "01111", "00001", "00010", "01100"},
    };

    private Pictures() {
    }

    /** A picture of one solid colour (0xRRGGBB). */
    static byte[] solid(int rgb, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        return png(image);
    }

    /** The given digits, each drawn at a random height in a random dark colour, over light noise. */
    static byte[] captcha(String digits, Random random) {
        int scale = 4;
        int glyphWidth = 5 * scale;
        int width = 16 + digits.length() * (glyphWidth + 8);
        int height = 48;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, 0xF4F1EA);
            }
        }
        for (int i = 0; i < width * height / 12; i++) {
            image.setRGB(random.nextInt(width), random.nextInt(height), 0xB0B0B0 + random.nextInt(0x30) * 0x010101);
        }
        for (int i = 0; i < digits.length(); i++) {
            String[] glyph = DIGITS[digits.charAt(i) - '0'];
            int colour = (random.nextInt(0x70) << 16) | (random.nextInt(0x70) << 8) | random.nextInt(0x90);
            int left = 8 + i * (glyphWidth + 8) + random.nextInt(5);
            int top = 4 + random.nextInt(height - 7 * scale - 8);
            for (int row = 0; row < 7; row++) {
                for (int col = 0; col < 5; col++) {
                    if (glyph[row].charAt(col) == '1') {
                        for (int dy = 0; dy < scale; dy++) {
                            for (int dx = 0; dx < scale; dx++) {
                                image.setRGB(left + col * scale + dx, top + row * scale + dy, colour);
                            }
                        }
                    }
                }
            }
        }
        // Two thin lines across the digits.
        for (int line = 0; line < 2; line++) {
            int y0 = 8 + random.nextInt(height - 16);
            int y1 = 8 + random.nextInt(height - 16);
            for (int x = 0; x < width; x++) {
                int y = y0 + (y1 - y0) * x / width;
                image.setRGB(x, y, 0x606060);
            }
        }
        return png(image);
    }

    private static byte[] png(BufferedImage image) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
