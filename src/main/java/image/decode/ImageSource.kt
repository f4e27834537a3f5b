package image.decode

/**
 * A source an image is decoded from; FileSource and UriSource extend [Base].
 */
abstract class ImageSource {
    abstract class Base : ImageSource()
}
