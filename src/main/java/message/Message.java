package message;

import media.ViewportSize;

// A video message from the pipeline: the new size of the picture.
public class Message extends ViewportSize {
}
