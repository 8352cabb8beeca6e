package gg.normetro.toa.domain;

/**
 * Declares no fields or methods, so instances carry nothing but their identity.
 */
public class Invocation
{
}
