package com.cyrera.aiutino.apiclient;

/**
 * Contains the values of the implemented categories.
 * <ul>
 * <li>{@link #PDF}</li>
 * <li>{@link #JSON}</li>
 * <li>{@link #TXT}</li>
 * <li>{@link #AUDIO}</li>
 * <li>{@link #IMAGE}</li>
 * <li>{@link #VIDEO}</li>
 * <li>{@link #EXCEL}</li>
 * <li>{@link #WORD}</li>
 * <li>{@link #MAIL}</li>
 * <li>{@link #ARCHIVE}</li>
 * <li>{@link #XML}</li>
 * </ul>
 * 
 *
 */
public enum DocumentType
{
  /**
   * Jackson reads and writes these by constant name by default, so renaming one changes the text
   * it accepts.
   */
  PDF, JSON, TXT, AUDIO, IMAGE, VIDEO, EXCEL, WORD, MAIL, ARCHIVE, XML
}
